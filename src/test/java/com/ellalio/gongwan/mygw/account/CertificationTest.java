/*
 * A freshly registered user fills the real-name form and attaches two ID pictures through the
 * action sheet. Submitting with only the front photo is refused; with both it succeeds and the
 * screen closes. Logging in again then reports the user's real-name state as "2".
 */
package com.ellalio.gongwan.mygw.account;

import com.ellalio.gongwan.mygw.Host;
import com.ellalio.gongwan.mygw.R;
import com.ellalio.gongwan.mygw.activity.CertificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Real-name certification: name, ID number and both ID photos go to the server, which then holds the user as under review. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CertificationTest {

    @Test
    public void bothPhotosAndTheIdNumberAreSubmittedForReview() throws Exception {
        String phone = Ui.newPhone();
        Ui.register(phone, "abc123").finish();
        CertificationActivity c = Host.launch(CertificationActivity.class, null);
        Host.type(c, R.id.et_cc_name, "王小明");
        Host.type(c, R.id.et_cc_num, "110101199001011234");
        // Written before the tap, so this picture is the newest one when sheet row 1 picks it;
        // "back" later becomes newer still.
        Ui.picture("front");
        Host.tap(c, R.id.iv_cc_id1);
        Ui.sheet(1);
        Host.tap(c, R.id.tv_putin);
        // Only the front photo is attached at this point, so the submission is refused.
        Host.toast("请上传身份证照片");
        Ui.picture("back");
        Host.tap(c, R.id.iv_cc_id2);
        Ui.sheet(1);
        Host.tap(c, R.id.tv_putin);
        Host.toast("提交成功，请等待审核");
        assertTrue(c.isFinishing());
        // The login answer carries what the server now holds for this user, so "2" comes from the
        // server, not from the screen.
        assertEquals("2", Host.logIn(phone, "abc123").getArr().getReal());
    }
}
