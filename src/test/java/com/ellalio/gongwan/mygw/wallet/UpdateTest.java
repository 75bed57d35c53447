/*
 * Checks the update path from an outdated install. The reported app version is set to 0.9 and
 * storage permissions are granted before MainActivity starts. Its version check must then show
 * VersionDialog with the server's notes. Confirming starts DownloadService, which is run by hand
 * and must end in a view intent for a non-empty file.
 */
package com.ellalio.gongwan.mygw.wallet;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.TextView;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.MainActivity;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.utils.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The version check on start: an older app offers the server's version, and the download hands it to the installer. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {

    @Test
    public void anOlderAppOffersTheUpdateAndDownloadsIt() {
        Application app = RuntimeEnvironment.getApplication();
        // The version name the app reports becomes 0.9, lower than the server's, so the check must
        // offer the update.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Host.launch(MainActivity.class, null);
        // A one-slot array lets the lambda store the dialog it finds so it can be used after the
        // wait.
        DialogFragment[] dialog = new DialogFragment[1];
        // The dialog must be found and also have its view, since its content and yes button are
        // read from that view.
        assertTrue(Host.idleUntil(() -> (dialog[0] = (DialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("VersionDialog")) != null && dialog[0].getView() != null, 10000));
        assertTrue(((TextView) dialog[0].getView().findViewById(R.id.content)).getText().toString().contains("修复"));
        dialog[0].getView().findViewById(R.id.yes).performClick();
        // The yes button only starts the service; its intent is taken here and run by hand.
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        // handleIntent runs the service's work on the test thread, so the download is done when it
        // returns.
        Robolectric.buildIntentService(DownloadService.class, download).handleIntent();
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The install intent's data path names the downloaded file, which must hold some bytes.
        assertTrue(new File(install.getData().getPath()).length() > 0);
    }
}
