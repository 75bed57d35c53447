// Stand-in for TakePhoto (com.jph.takephoto; not served; the camera and gallery apps are devices Robolectric
// lacks). Every pick hands back the newest image file in the device's pictures folder
// (Environment.DIRECTORY_PICTURES) through takeSuccess, or takeCancel when there is none, later on the main
// looper. Output uri, count and crop are not applied.
package com.jph.takephoto.app;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;

public class TakePhoto {
    /** the result callbacks; those a screen does not override are logged */
    public interface TakeResultListener {
        default void takeSuccess(TResult result) {
            Log.i("TakePhoto", "takeSuccess");
        }

        default void takeFail(TResult result, String msg) {
            Log.i("TakePhoto", "takeFail: " + msg);
        }

        default void takeCancel() {
            Log.i("TakePhoto", "takeCancel");
        }
    }

    private final TakeResultListener listener;

    public TakePhoto(TakeResultListener listener) {
        this.listener = listener;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onPickFromCapture(Uri outPutUri) {
        pick();
    }

    public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        pick();
    }

    public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        pick();
    }

    public void onPickMultiple(int limit) {
        pick();
    }

    public void onPickMultipleWithCrop(int limit, CropOptions options) {
        pick();
    }

    private void pick() {
        File newest = null;
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && f.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp|gif|bmp)")
                        && (newest == null || f.lastModified() > newest.lastModified())) newest = f;
            }
        }
        final File image = newest;
        Log.i("TakePhoto", "pick: " + image);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (image == null) {
                    listener.takeCancel();
                } else {
                    ArrayList<TImage> images = new ArrayList<>();
                    images.add(new TImage(image.getPath()));
                    listener.takeSuccess(new TResult(images));
                }
            }
        });
    }
}
