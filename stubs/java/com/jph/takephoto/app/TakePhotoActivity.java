// Stand-in for TakePhoto (com.jph.takephoto; not served): an Activity with a TakePhoto stand-in; subclasses
// override the result callbacks of TakePhoto.TakeResultListener.
package com.jph.takephoto.app;

import android.app.Activity;

public class TakePhotoActivity extends Activity implements TakePhoto.TakeResultListener {
    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) takePhoto = new TakePhoto(this);
        return takePhoto;
    }
}
