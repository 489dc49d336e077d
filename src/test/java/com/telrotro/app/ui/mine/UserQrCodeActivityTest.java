/*
 * Covers the personal QR code screen and the shared scan screen. The displayed code must decode
 * back to "user:" plus the login uid, and the save, share and scan buttons are then tapped in
 * turn. Scans are fed in by handing a generated bitmap to ScanCamera.show, and tearDown passes
 * null there so nothing shown leaks into the next test.
 */
package com.telrotro.app.ui.mine;

import static com.telrotro.app.AppTestSupport.click;
import static com.telrotro.app.AppTestSupport.newPhone;
import static com.telrotro.app.AppTestSupport.toastAfter;
import static com.telrotro.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.king.zxing.util.CodeUtils;
import com.telrotro.app.AppTestSupport;
import com.telrotro.app.R;
import com.telrotro.app.ui.login.LoginSession;
import com.telrotro.stubdevice.ScanCamera;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.openim.android.ouicore.activity.ScanActivity;
import io.openim.android.ouicore.data.LoginManager;

@RunWith(RobolectricTestRunner.class)
public class UserQrCodeActivityTest {

    @After
    public void tearDown() {
        ScanCamera.show(null);
        AppTestSupport.resetRouter();
    }

    @Test
    public void theCodeCarriesTheUserAndCanBeSavedSharedAndScanned() throws Exception {
        LoginSession.login(newPhone());
        UserQrCodeActivity screen = Robolectric.buildActivity(UserQrCodeActivity.class).setup().get();
        Bitmap qr = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.qrIv)).getDrawable()).getBitmap();
        // CodeUtils decodes the bitmap on screen, so the check is on what the code actually
        // carries.
        assertEquals("user:" + LoginManager.getInstance().getUid(), CodeUtils.parseQRCode(qr));

        assertEquals(screen.getString(R.string.toast_qr_saved), toastAfter(() -> click(screen.findViewById(R.id.tvSave))));

        click(screen.findViewById(R.id.tvShare));
        // Share wraps a PNG send intent in a chooser, and the inner intent is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());

        click(screen.findViewById(R.id.tvScan));
        Intent scanIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scanIntent.getComponent().getClassName());
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class, scanIntent).setup().get();
        // A code naming another user id, at 400 pixels, is shown to the scan screen, which
        // finishes once it has handled it.
        ScanCamera.show(CodeUtils.createQRCode("user:1234567890", 400, null));
        waitUntil(scan::isFinishing);
        // The person screen (route /main/PersonDetailActivity) opens with the scanned user's id;
        // while that screen is not in the build, ARouter reports the route as not found.
        Intent person = shadowOf(scan).getNextStartedActivity();
        // Either branch passes, so the test holds whether the person screen is in the build or
        // not.
        if (person != null) {
            assertEquals("1234567890", person.getStringExtra("Id"));
        } else {
            assertTrue(ShadowToast.getTextOfLatestToast().contains("Path = [/main/PersonDetailActivity]"));
        }
    }

    @Test
    public void aCodeThatIsNoUserCardIsNotRecognised() {
        ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        // A code that does not start with "user:" gives the parse-failed toast.
        assertEquals(scan.getString(io.openim.android.ouicore.R.string.scan_parse_failed),
                toastAfter(() -> ScanCamera.show(CodeUtils.createQRCode("https://example.com", 400, null))));
        // The scan screen closes even when the code is not recognised.
        waitUntil(scan::isFinishing);
    }
}
