package com.ellalio.gongwan.mygw.view.address;

/**
 * Told when the current item of a WheelView changes.
 */
public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
