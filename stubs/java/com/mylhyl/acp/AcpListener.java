// Stands in for mylhyl Acp (com.mylhyl.acp), written from the app's callers.
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions);
}
