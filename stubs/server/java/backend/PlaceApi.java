/*
 * Backend stand-in: the endpoints of places.
 */
package backend;

import java.util.Map;

class PlaceApi extends Api {

    static void register(Map<String, Backend.Handler> r) {
    }
}
