// Stands in for mylhyl CircleDialog 2.x (com.mylhyl.circledialog), written from the app's callers.
package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.ButtonParams;

public interface ConfigButton {
    void onConfig(ButtonParams params);
}
