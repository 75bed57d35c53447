/*
 * Uploads one picture to a new account's album through the grid and the action sheet. On a second
 * visit the album still holds it, and a long press deletes it. The grid shows one cell more than
 * there are photos: one photo gives a count of 2 and an empty album gives 1.
 */
package com.ellalio.gongwan.mygw.account;

import android.widget.GridView;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.PhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertTrue;

/** My photo album: upload a photo, see it again on the next visit, delete it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PhotoTest {

    @Test
    public void anUploadedPhotoStaysInTheAlbumUntilDeleted() throws Exception {
        Ui.register(Ui.newPhone(), "abc123").finish();
        PhotoActivity p = Host.launch(PhotoActivity.class, null);
        GridView grid = (GridView) p.findViewById(R.id.gridview);
        Ui.picture("album");
        // In the empty album the grid's first cell opens the action sheet; row 1 then takes the
        // newest picture, "album".
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Ui.sheet(1);
        assertTrue(Host.idleUntil(() -> grid.getAdapter().getCount() == 2, 10000));

        PhotoActivity again = Host.launch(PhotoActivity.class, null);
        GridView shown = (GridView) again.findViewById(R.id.gridview);
        // The child count is awaited too, so getChildAt(0) below has a laid-out cell.
        assertTrue(Host.idleUntil(() -> shown.getAdapter().getCount() == 2 && shown.getChildCount() == 2, 10000));
        shown.getChildAt(0).findViewById(R.id.item_grida_image).performLongClick();
        // Row 0 of the long press's sheet deletes the photo.
        Ui.sheet(0);
        Host.toast("删除成功");
        assertTrue(Host.idleUntil(() -> shown.getAdapter().getCount() == 1, 10000));
    }
}
