/*
 * Checks in Robolectric that the app starts as Android starts it. The launcher intent resolves to
 * LoginActivity, and a repeated SDK initialisation keeps the same API service. The host list is
 * read from the stub server, and the chosen host is set once background work finishes. ARouter can
 * then route to MainActivity. A second test checks that the Live tab's title follows
 * Constants.h5_url_button, trimmed. Both the constant and ARouter are static and outlive a test,
 * so tearDown resets them.
 */
package com.telrotro.app;

import static com.telrotro.app.AppTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telrotro.app.repository.OpenIMService;
import com.telrotro.app.ui.MainActivity;
import com.telrotro.app.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import io.openim.android.ouicore.base.BaseApp;
import io.openim.android.ouicore.utils.Constants;
import io.openim.android.ouicore.utils.RemoteApiHostListSource;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @After
    public void tearDown() {
        // A static value; without the reset, a later test would see this test's label instead of
        // the built-in one.
        Constants.h5_url_button = "";
        AppTestSupport.resetRouter();
    }

    @Test
    public void androidStartsTheApplicationAndTheLoginScreen() throws Exception {
        // The stub server must be listening before the login screen starts its network work.
        server();
        assertTrue(RuntimeEnvironment.getApplication() instanceof ShyApplication);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // Only the first match is checked, so LoginActivity must be the first activity declared
        // for the launcher intent.
        assertEquals(LoginActivity.class.getName(), found.get(0).activityInfo.name);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertSame(BaseApp.inst(), login.getApplication());
        OpenIMService api = ShyApplication.openIMService();
        ((ShyApplication) login.getApplication()).ensureNetAndImSdkInitializedIfNeeded();
        assertSame(api, ShyApplication.openIMService());
        assertEquals("http://127.0.0.1:" + AppTestSupport.PORT + "/hosts", RemoteApiHostListSource.listUrl);
        // apiHost is private, so it is read by reflection; its value is set by background work,
        // hence the polling below.
        Field chosen = ShyApplication.class.getDeclaredField("apiHost");
        chosen.setAccessible(true);
        AppTestSupport.waitUntil(() -> {
            try {
                return ("127.0.0.1:" + AppTestSupport.PORT).equals(chosen.get(login.getApplication()));
            } catch (IllegalAccessException e) {
                // Turns the checked exception into a test failure rather than a silent false.
                throw new AssertionError(e);
            }
        });

        ARouter.getInstance().build("/main/MainActivity").navigation(login);
        // The route started MainActivity through the login activity, so the intent is recorded on
        // that activity's shadow.
        Intent routed = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), routed.getComponent().getClassName());
    }

    @Test
    public void mainScreenLabelsTheLiveTabFromTheConfiguration() {
        // Opened without a login or a server call, so the first assertion sees the built-in tab
        // label.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        com.google.android.material.bottomnavigation.BottomNavigationView nav = main.findViewById(R.id.bottomNavigation);
        assertEquals(main.getString(R.string.nav_tab_live), nav.getMenu().findItem(R.id.iLive).getTitle().toString());
        // Surrounding spaces are given on purpose; the expected title "Shows" shows they are
        // trimmed.
        Constants.h5_url_button = "  Shows ";
        main.syncLiveTabNavTitle();
        assertEquals("Shows", nav.getMenu().findItem(R.id.iLive).getTitle().toString());
        // Runs any work the screen queued on the main looper before tearDown clears the label.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
