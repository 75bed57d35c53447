/*
 * Backend stand-in: the endpoints of playmates, people, videos and image posts.
 */
package backend;

import java.util.Map;

class PeopleApi extends Api {

    static void register(Map<String, Backend.Handler> r) {
    }
}
