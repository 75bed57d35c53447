/*
 * Prepares a head picture: copyImageUri copies a picked image to a new file of its own, and
 * cropImageUri sends an image to the system crop screen to write into another new file. Both store
 * the new file's Uri in the static currentUri, which getCurrentUri returns, so whoever reads it
 * must do so after the step it wants and before the next one starts. Crop results come back with
 * request code 5003.
 */
package com.ellalio.gongwan.mygw.utils.HeadUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The head picture being made: the picked image is copied to a file of its own and cropped
 * (request code 5003); getCurrentUri is the file of the last step.
 */
public class ImageUtils {

    /**
     * Shared by every caller and overwritten by each copy or crop; it is null after a failed copy.
     */
    private static Uri currentUri;

    public static Uri getCurrentUri() {
        return currentUri;
    }

    /**
     * Names carry the current milliseconds, so each step gets its own file, and older files stay
     * until deleteImageUri removes them.
     */
    private static Uri newImageUri(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        return Uri.fromFile(new File(dir, "head_" + System.currentTimeMillis() + ".jpg"));
    }

    public static void cropImageUri(Activity activity, Uri uri, int outputX, int outputY) {
        // Set before the crop starts, so onActivityResult for 5003 can read the output file
        // through getCurrentUri.
        currentUri = newImageUri(activity);
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        // With return-data false and EXTRA_OUTPUT set, the cropped picture is written to
        // currentUri rather than sent back as a bitmap.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, currentUri);
        activity.startActivityForResult(intent, 5003);
    }

    public static void copyImageUri(Activity activity, Uri uri) {
        currentUri = newImageUri(activity);
        InputStream in = null;
        OutputStream out = null;
        try {
            in = activity.getContentResolver().openInputStream(uri);
            out = new FileOutputStream(currentUri.getPath());
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // These closes run on success; the finally block closes again, which covers the path
            // where an exception skips them.
            out.close();
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed copy removes the partial file and clears currentUri, so callers see null
            // instead of a broken picture.
            deleteImageUri(activity, currentUri);
            currentUri = null;
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (Exception ignored) {
            }
            try {
                if (in != null) {
                    in.close();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Uses the Uri's path as a file path, so it only suits the file Uris made here; the result of
     * delete is ignored.
     */
    public static void deleteImageUri(Context context, Uri uri) {
        if (uri != null) {
            new File(uri.getPath()).delete();
        }
    }
}
