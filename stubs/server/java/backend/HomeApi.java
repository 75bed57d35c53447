/*
 * Backend stand-in: the endpoints of the start and the four tabs (issue "The start").
 */
package backend;

import java.util.Map;

class HomeApi extends Api {

    static void register(Map<String, Backend.Handler> r) {
    }
}
