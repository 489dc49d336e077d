/*
 * Follows the path from settings to account deletion. The settings row opens account security,
 * which shows the login phone and starts the cancel screen, and the cancel screen deletes the
 * account. The deletion test keeps MainActivity alive. It then checks that deletion finishes
 * MainActivity, ends the login, removes the user from the server's records and starts the login
 * screen.
 */
package com.telrotro.app.ui.mine;

import static com.telrotro.app.AppTestSupport.click;
import static com.telrotro.app.AppTestSupport.newPhone;
import static com.telrotro.app.AppTestSupport.server;
import static com.telrotro.app.AppTestSupport.waitUntil;
import static com.telrotro.app.ui.mine.MineScreens.fetchProfile;
import static com.telrotro.app.ui.mine.MineScreens.rightText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.telrotro.app.AppTestSupport;
import com.telrotro.app.R;
import com.telrotro.app.ui.MainActivity;
import com.telrotro.app.ui.login.LoginActivity;
import com.telrotro.app.ui.login.LoginSession;
import com.telrotro.shybase.model.MineUseInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.openim.android.ouicore.data.LoginManager;

@RunWith(RobolectricTestRunner.class)
public class CancelAccountActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.resetRouter();
    }

    @Test
    public void accountSecurityShowsTheLoginAccountAndOpensDeletion() throws Exception {
        String phone = newPhone();
        LoginSession.login(phone);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        click(settings.findViewById(R.id.stApp));
        Intent opened = shadowOf(settings).getNextStartedActivity();
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class, opened).setup().get();
        // The account row's right-hand value is the phone the session logged in with.
        assertEquals(phone, rightText(security, R.id.stAccount));
        click(security.findViewById(R.id.stCancelAccount));
        assertEquals(CancelAccountActivity.class.getName(), shadowOf(security).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletingTheAccountEndsTheSessionAndReturnsToLogin() throws Exception {
        String phone = newPhone();
        // LoginSession.login returns the intent that MainActivity is built with, which makes this
        // the main screen of a logged-in session.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, LoginSession.login(phone)).setup().get();
        // The profile is loaded into UserCache first, so the level shown on the cancel screen can
        // be compared with the cached user's level.
        MineUseInfo user = fetchProfile();
        CancelAccountActivity cancel = Robolectric.buildActivity(CancelAccountActivity.class).setup().get();
        assertEquals(phone, ((TextView) cancel.findViewById(R.id.tvName)).getText().toString());
        assertEquals(cancel.getString(R.string.mine_agent_level, user.getUser_level()),
                ((TextView) cancel.findViewById(R.id.tvActing)).getText().toString());
        WebView notice = cancel.findViewById(R.id.webView);
        // The deletion notice is a page loaded from the app's assets.
        assertEquals("file:///android_asset/cancel_account.html", shadowOf(notice).getLastLoadedUrl());

        // Clearing earlier toasts ensures that the toast read below comes from the deletion.
        ShadowToast.reset();
        click(cancel.findViewById(R.id.tvCancel));
        waitUntil(main::isFinishing);
        assertEquals("Your account has been deleted", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginManager.getInstance().isLogin());
        // The server no longer knows the deleted user's id.
        assertNull(server().userById(user.getUid()));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The cancel screen closes as well, not only the main screen.
        waitUntil(cancel::isFinishing);
    }
}
