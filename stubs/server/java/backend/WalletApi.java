/*
 * Backend stand-in: the endpoints of wallet, daily tasks, points, notices and update.
 */
package backend;

import java.util.Map;

class WalletApi extends Api {

    static void register(Map<String, Backend.Handler> r) {
    }
}
