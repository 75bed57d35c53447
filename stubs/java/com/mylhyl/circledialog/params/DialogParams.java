// Stands in for mylhyl CircleDialog 2.x (com.mylhyl.circledialog), written from the app's callers.
package com.mylhyl.circledialog.params;

public class DialogParams {
    /** Window animation style resource, 0 for the default. */
    public int animStyle;
}
