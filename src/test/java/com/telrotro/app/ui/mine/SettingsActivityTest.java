/*
 * Exercises the settings screen against the test server: the version and permission rows, logout,
 * the account row when logged out, and the version check. Logout and the version check both open
 * dialogs and are checked by what they finish or start. The version check publishes releases
 * through MineEndpoints and then taps the version row. That tap shows either a toast or an update
 * dialog, and toastAfterVersionTap waits for whichever comes first.
 */
package com.telrotro.app.ui.mine;

import static com.telrotro.app.AppTestSupport.click;
import static com.telrotro.app.AppTestSupport.newPhone;
import static com.telrotro.app.AppTestSupport.server;
import static com.telrotro.app.AppTestSupport.waitUntil;
import static com.telrotro.app.ui.mine.MineScreens.rightText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.drake.net.NetConfig;
import com.telrotro.app.AppTestSupport;
import com.telrotro.app.R;
import com.telrotro.app.ShyApplication;
import com.telrotro.app.ui.MainActivity;
import com.telrotro.app.ui.login.LoginActivity;
import com.telrotro.app.ui.login.LoginSession;
import com.telrotro.stubserver.MineEndpoints;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import io.openim.android.ouicore.data.LoginManager;
import io.openim.android.sdk.OpenIMClient;
import okhttp3.OkHttpClient;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.resetRouter();
    }

    private static SettingsActivity open() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void rowsShowTheirStateAndLogoutReturnsToLogin() throws Exception {
        // MainActivity is kept so the test can check that logout finishes it and starts login.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, LoginSession.login(newPhone())).setup().get();
        SettingsActivity settings = open();
        assertEquals("v1.0.0", rightText(settings, R.id.stVersion));

        click(settings.findViewById(R.id.stApp));
        assertEquals(AccountSecurityActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // Camera permission is not granted at first, so the row reads off.
        assertEquals(settings.getString(R.string.settings_permission_off), rightText(settings, R.id.stPermission));
        click(settings.findViewById(R.id.stPermission));
        // The click only records a permission request. The test grants the permission on the
        // application shadow and then delivers the result by hand, since no system prompt appears.
        ShadowActivity.PermissionsRequest asked = shadowOf(settings).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(settings.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        settings.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(settings.getString(R.string.settings_permission_on), rightText(settings, R.id.stPermission));

        click(settings.findViewById(R.id.tvLogout));
        // Logout asks for confirmation first; the dialog's button is found through the settings
        // window's decor view.
        waitUntil(() -> settings.getWindow().getDecorView().findViewById(com.telrotro.shybase.R.id.tvConfirm) != null);
        View confirm = settings.getWindow().getDecorView().findViewById(com.telrotro.shybase.R.id.tvConfirm);
        // The message view sits under the confirm button's grandparent.
        TextView message = ((View) confirm.getParent().getParent()).findViewById(com.telrotro.shybase.R.id.tvContent);
        assertEquals(settings.getString(R.string.mine_logout_message), message.getText().toString());
        click(confirm);
        waitUntil(main::isFinishing);
        // Settings finishes along with the main screen.
        assertTrue(settings.isFinishing());
        assertFalse(LoginManager.getInstance().isLogin());
        // The IM client is left with no logged-in user id, either null or empty.
        assertTrue(OpenIMClient.getInstance().getLoginUserID() == null || OpenIMClient.getInstance().getLoginUserID().isEmpty());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountRowOpensLoginWhenLoggedOut() {
        // Clearing the login makes the account row send the user to login instead of account
        // security.
        LoginManager.getInstance().clear();
        SettingsActivity settings = open();
        click(settings.findViewById(R.id.stApp));
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    private static String toastAfterVersionTap(SettingsActivity settings) {
        // After the reset, a null result means the tap produced no toast.
        ShadowToast.reset();
        click(settings.findViewById(R.id.stVersion));
        // The wait ends on either a toast or a dialog, because a newer release shows a dialog and
        // no toast.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null || ShadowDialog.getLatestDialog() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void versionCheckOffersOnlyANewerReleaseAndReportsFailure() {
        // The test server is brought up before the app's network and IM setup runs.
        server();
        ((ShyApplication) RuntimeEnvironment.getApplication()).ensureNetAndImSdkInitializedIfNeeded();
        SettingsActivity settings = open();

        // A release with the same version name that the version row shows yields the up-to-date
        // toast.
        MineEndpoints.publishRelease("android", 1, "1.0.0", "https://example.com/app-1.0.0.apk", "First release");
        assertEquals(settings.getString(R.string.app_update_latest), toastAfterVersionTap(settings));

        MineEndpoints.publishRelease("android", 2, "1.1.0", "https://example.com/app-1.1.0.apk", "Faster chats");
        // A higher release yields no toast, only the update dialog.
        assertEquals(null, toastAfterVersionTap(settings));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog message is "Version", the release name, a line break, then the release notes.
        assertEquals("Version 1.1.0\nFaster chats", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the button click queued, so the started intent is
        // recorded before it is read.
        shadowOf(getMainLooper()).idle();
        Intent download = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // The download opens the release link with ACTION_VIEW.
        assertEquals(Uri.parse("https://example.com/app-1.1.0.apk"), download.getData());

        // The working client is kept so the finally block can restore it; otherwise every later
        // request through NetConfig would fail too.
        OkHttpClient working = NetConfig.getOkHttpClient();
        // An interceptor that throws IOException makes every call fail before it reaches the
        // server.
        NetConfig.setOkHttpClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("network unreachable");
        }).build());
        try {
            // The update dialog from the previous step would otherwise end the wait at once.
            ShadowDialog.reset();
            assertEquals(settings.getString(R.string.app_update_fetch_failed), toastAfterVersionTap(settings));
        } finally {
            NetConfig.setOkHttpClient(working);
        }
    }
}
