/*
 * Backend stand-in: the endpoints of events and circles.
 */
package backend;

import java.util.Map;

class EventApi extends Api {

    static void register(Map<String, Backend.Handler> r) {
    }
}
