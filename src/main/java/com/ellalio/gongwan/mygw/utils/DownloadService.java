/*
 * Downloads a new apk from the url extra into the app's downloads folder and opens the installer
 * on it. It is an IntentService, so each intent is handled on a worker thread one after another.
 */
package com.ellalio.gongwan.mygw.utils;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the new version's apk from the "url" extra and hands it to the installer.
 */
public class DownloadService extends IntentService {

    private String TAG = "DownloadService";

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent.getStringExtra("url");
        // The name is fixed, so each download overwrites the last one.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "gongwan.apk");
        try {
            // Streams are nested in try/finally, so the output closes before the input even when a
            // read or write throws.
            InputStream in = new URL(url).openStream();
            try {
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // Any failure, a null or bad url included, is only logged, and the return skips the
            // installer.
            Log.i(TAG, "onHandleIntent: " + e.getMessage());
            return;
        }
        Log.i(TAG, "onHandleIntent: " + file.getPath());
        // Reached only after a full copy; a view intent of the apk type opens the package
        // installer.
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        // Needed because a Service has no activity task to start the installer in.
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(install);
    }
}
