// Stand-in for TakePhoto (com.jph.takephoto; not served): an Activity with a TakePhoto stand-in and its result
// callbacks, which subclasses override.
package com.jph.takephoto.app;

import android.app.Activity;
import android.util.Log;

import com.jph.takephoto.model.TResult;

public class TakePhotoActivity extends Activity implements TakePhoto.TakeResultListener {
    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) takePhoto = new TakePhoto(this);
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.i("TakePhotoActivity", "takeSuccess");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i("TakePhotoActivity", "takeFail: " + msg);
    }

    @Override
    public void takeCancel() {
        Log.i("TakePhotoActivity", "takeCancel");
    }
}
