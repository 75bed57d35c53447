// Stand-in for TakePhoto (com.jph.takephoto; not served): a support Fragment with a TakePhoto stand-in and its
// result callbacks, which subclasses override.
package com.jph.takephoto.app;

import android.support.v4.app.Fragment;
import android.util.Log;

import com.jph.takephoto.model.TResult;

public class TakePhotoFragment extends Fragment implements TakePhoto.TakeResultListener {
    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) takePhoto = new TakePhoto(this);
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.i("TakePhotoFragment", "takeSuccess");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i("TakePhotoFragment", "takeFail: " + msg);
    }

    @Override
    public void takeCancel() {
        Log.i("TakePhotoFragment", "takeCancel");
    }
}
