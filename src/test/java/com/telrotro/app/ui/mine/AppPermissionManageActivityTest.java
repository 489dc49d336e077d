/*
 * Robolectric test for the screen that shows the user, device and app details and links to the
 * system settings. It logs in a fresh user, fakes the build's manufacturer and model with
 * ShadowBuild before building the screen, and reads each row's right-hand text through
 * MineScreens.rightText. It then taps the settings rows and checks the intents they start, or the
 * toast that shows when no activity can handle one.
 */
package com.telrotro.app.ui.mine;

import static com.telrotro.app.AppTestSupport.click;
import static com.telrotro.app.AppTestSupport.newPhone;
import static com.telrotro.app.AppTestSupport.toastAfter;
import static com.telrotro.app.ui.mine.MineScreens.fetchProfile;
import static com.telrotro.app.ui.mine.MineScreens.rightText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.telrotro.app.AppTestSupport;
import com.telrotro.app.R;
import com.telrotro.app.ui.login.LoginSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class AppPermissionManageActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.resetRouter();
    }

    @Test
    public void showsUserAndDeviceAndOpensSystemSettings() throws Exception {
        LoginSession.login(newPhone());
        // The expected user ID comes from the profile fetched for the logged-in user.
        String uid = fetchProfile().getUid();
        // Build values must be faked before the screen is built, since it reads them while it is
        // set up.
        ShadowBuild.setManufacturer("xiaomi");
        ShadowBuild.setModel("Redmi Note 12");
        AppPermissionManageActivity screen = Robolectric.buildActivity(AppPermissionManageActivity.class).setup().get();
        assertEquals(uid, rightText(screen, R.id.stUserId));
        // The Android row shows the release, then the API level inside full-width parentheses.
        assertEquals(Build.VERSION.RELEASE + "（API " + Build.VERSION.SDK_INT + "）", rightText(screen, R.id.stDeviceAndroid));
        // The lower-case manufacturer comes out capitalised and joined to the model by a single
        // space.
        assertEquals("Xiaomi Redmi Note 12", rightText(screen, R.id.stDeviceBrand));
        assertEquals("1.0.0 (1)", rightText(screen, R.id.stAppVersion));

        click(screen.findViewById(R.id.stAppInfo));
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The app-info row opens the system's details page for this app's own package.
        assertEquals(Uri.parse("package:" + screen.getPackageName()), details.getData());

        // A device without a notification settings screen for apps.
        shadowOf(screen.getApplication()).checkActivities(true);
        assertEquals(screen.getString(R.string.permission_toast_open_notify_failed),
                toastAfter(() -> click(screen.findViewById(R.id.stNotify))));
        // The failed start records no started activity.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
