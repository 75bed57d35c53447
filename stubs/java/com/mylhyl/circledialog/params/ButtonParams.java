// Stands in for mylhyl CircleDialog 2.x (com.mylhyl.circledialog), written from the app's callers.
package com.mylhyl.circledialog.params;

public class ButtonParams {
    public int textColor = 0xFF007AFF;
}
