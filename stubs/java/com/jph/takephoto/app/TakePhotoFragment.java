// Stand-in for TakePhoto (com.jph.takephoto; not served): a support Fragment with a TakePhoto stand-in; subclasses
// override the result callbacks of TakePhoto.TakeResultListener.
package com.jph.takephoto.app;

import android.support.v4.app.Fragment;

public class TakePhotoFragment extends Fragment implements TakePhoto.TakeResultListener {
    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) takePhoto = new TakePhoto(this);
        return takePhoto;
    }
}
