/*
 * Backend stand-in: the endpoints of account and profile.
 */
package backend;

import java.util.Map;

class AccountApi extends Api {

    static void register(Map<String, Backend.Handler> r) {
    }
}
