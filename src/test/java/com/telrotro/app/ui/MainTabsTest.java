/*
 * Tests the main screen after a real login against the stub server, with the Live and AI page URLs
 * set in the stub config before each start. The tests cover the two-tab bottom navigation, with
 * the AI fragment created only on first selection and pages hidden rather than removed. They check
 * the Live title bar height, the Live title taken trimmed from config or falling back to the
 * built-in string, refreshed on resume. They also check which links tapped in the Live page leave
 * for the system browser when a resource switch is on, and that none do when it is off. The
 * helpers find tab fragments by the tag "tab:" plus the menu item name. They search the view tree
 * for the WebView and feed links straight to its WebViewClient. tearDown clears the config keys
 * tests set, since the stub server outlives a test.
 */
package com.telrotro.app.ui;

import static com.telrotro.app.AppTestSupport.newPhone;
import static com.telrotro.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gyf.immersionbar.ImmersionBar;
import com.telrotro.app.AppTestSupport;
import com.telrotro.app.R;
import com.telrotro.app.ui.login.LoginSession;
import com.telrotro.stubserver.MineEndpoints;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import io.openim.android.ouicore.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * Pages the stub config serves for the two tabs; the tests wait until each WebView has loaded
     * exactly these.
     */
    private static final String LIVE = "https://live.example.com/room";
    private static final String AI = "https://ai.example.com/chat";

    /** The main screen with the system-browser switch of the Live page turned off. */
    public static class SwitchOffMainActivity extends MainActivity {
        /**
         * Cached so that every getResources call returns the same wrapper rather than building a
         * new one.
         */
        private Resources res;

        @Override
        public Resources getResources() {
            if (res == null) {
                Resources base = super.getResources();
                // The wrapper shares the base's assets, metrics and configuration, so every other
                // resource resolves as usual.
                res = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                    @Override
                    public boolean getBoolean(int id) {
                        // Answers false only for the download switch and delegates every other id,
                        // so the rest of the screen behaves as in MainActivity.
                        return id != R.bool.live_h5_open_android_download_in_system_browser && super.getBoolean(id);
                    }
                };
            }
            return res;
        }
    }

    @Before
    public void setUp() {
        AppTestSupport.server();
        // Set before any screen opens, because the main screen reads these when it starts.
        MineEndpoints.setConfig("live_url", LIVE);
        MineEndpoints.setConfig("h5_url", AI);
    }

    @After
    public void tearDown() {
        // The stub server's config is shared across tests; the keys a test may change go back to
        // empty here.
        MineEndpoints.setConfig("h5_url_button", "");
        MineEndpoints.setConfig("im_android_download_url", "");
        Constants.h5_url_button = "";
        AppTestSupport.resetRouter();
    }

    private static <T extends MainActivity> ActivityController<T> open(Class<T> type) throws Exception {
        // Each test logs in with a fresh random number, so it does not collide with users
        // registered by earlier runs. The login's intent is retargeted to the given class so that
        // subclasses open with the same session extras.
        return Robolectric.buildActivity(type, LoginSession.login(newPhone()).setClass(
                org.robolectric.RuntimeEnvironment.getApplication(), type)).setup();
    }

    private static Fragment tab(MainActivity main, String item) {
        // Null until the tab's fragment exists, which the iChat check below uses to show lazy
        // creation.
        return main.getSupportFragmentManager().findFragmentByTag("tab:" + item);
    }

    private static WebView webView(View v) {
        // Depth-first search returning the first WebView found, or null when the subtree has none.
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    private static String loaded(Fragment page) {
        // The shadow records the last URL passed to loadUrl; it is null before the page is loaded.
        return shadowOf(webView(page.requireView())).getLastLoadedUrl();
    }

    private static TextView liveTitle(MainActivity main) {
        // The title inside the Live fragment's own title bar, as distinct from the bottom
        // navigation's item title.
        return tab(main, "iLive").requireView().findViewById(R.id.tvTitleBarTitle);
    }

    /** A link tapped in the Live page: true when the page does not load it itself. */
    private static boolean tap(MainActivity main, String url) {
        WebView web = webView(tab(main, "iLive").requireView());
        // A main-frame GET with a user gesture and no redirect, the shape of a plain tap on a
        // link.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        // Calls the page's client directly. True means the client took the link, so the WebView
        // does not load it itself.
        return web.getWebViewClient().shouldOverrideUrlLoading(web, request);
    }

    @Test
    public void theTabsSwitchBetweenTheLiveAndAiPages() throws Exception {
        MainActivity main = open(MainActivity.class).get();
        BottomNavigationView nav = main.findViewById(R.id.bottomNavigation);
        Menu menu = nav.getMenu();
        // Exactly two items, Live first, then the web tab.
        assertEquals(2, menu.size());
        assertEquals(main.getString(R.string.nav_tab_live), menu.getItem(0).getTitle().toString());
        assertEquals(main.getString(R.string.tab_web), menu.getItem(1).getTitle().toString());

        Fragment live = tab(main, "iLive");
        assertTrue(live instanceof LiveFragment && live.isVisible());
        // The AI fragment does not exist until its tab is selected for the first time.
        assertNull(tab(main, "iChat"));
        // The Live URL arrives through the stub config asynchronously, hence the wait.
        waitUntil(() -> LIVE.equals(loaded(live)));
        View titleBg = live.requireView().findViewById(R.id.titleBarBg);
        // 50 dp converted to pixels with this screen's density, e.g. 150 px at density 3.0.
        int plus50dp = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, main.getResources().getDisplayMetrics()));
        // The title background is as tall as the status bar plus those 50 dp.
        assertEquals(ImmersionBar.getStatusBarHeight(main) + plus50dp, titleBg.getLayoutParams().height);

        main.findViewById(R.id.iChat).performClick();
        Fragment ai = tab(main, "iChat");
        assertTrue(ai instanceof AiFragment && ai.isVisible());
        // Switching hides the previous page instead of removing it, so its WebView keeps its
        // loaded page.
        assertTrue(live.isHidden());
        waitUntil(() -> AI.equals(loaded(ai)));

        main.findViewById(R.id.iLive).performClick();
        assertTrue(live.isVisible());
        assertTrue(ai.isHidden());
    }

    @Test
    public void theLiveTitleIsTheConfiguredOneOrTheBuiltInOne() throws Exception {
        // Padded with spaces; both the page title and the menu item must show "Shows" trimmed.
        MineEndpoints.setConfig("h5_url_button", "  Shows  ");
        ActivityController<MainActivity> controller = open(MainActivity.class);
        MainActivity main = controller.get();
        Menu menu = ((BottomNavigationView) main.findViewById(R.id.bottomNavigation)).getMenu();
        waitUntil(() -> "Shows".equals(liveTitle(main).getText().toString()));
        assertEquals("Shows", menu.findItem(R.id.iLive).getTitle().toString());

        MineEndpoints.setConfig("h5_url_button", "   ");
        // Pause then resume makes the screen read the config again; a blank value must fall back
        // to the built-in label.
        controller.pause().resume();
        waitUntil(() -> main.getString(R.string.nav_tab_live).equals(liveTitle(main).getText().toString()));
        assertEquals(main.getString(R.string.nav_tab_live), menu.findItem(R.id.iLive).getTitle().toString());
    }

    @Test
    public void downloadLinksGoToTheSystemBrowserWhenTheSwitchIsOn() throws Exception {
        MineEndpoints.setConfig("im_android_download_url", "dl.example.com/im");
        MainActivity main = open(MainActivity.class).get();
        waitUntil(() -> LIVE.equals(loaded(tab(main, "iLive"))));
        // Drops anything started while opening, so only the taps' intents are checked.
        shadowOf(main).clearNextStartedActivities();

        // One case each: an APK link in upper case, a Play Store page, a market: link, and the
        // configured download address.
        for (String url : new String[]{"https://cdn.example.com/app-2.1.APK", "https://play.google.com/store/apps/details?id=x",
                "market://details?id=x", "HTTPS://DL.example.com/im/"}) {
            // The URL is the failure message, naming the case that was not taken.
            assertTrue(url, tap(main, url));
            Intent browser = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            assertEquals(Uri.parse(url), browser.getData());
            // Each link opens as a browsable VIEW intent carrying the exact tapped URI.
            assertTrue(browser.hasCategory(Intent.CATEGORY_BROWSABLE));
        }
        // A link that is not a download stays in the page, as does a longer path under the
        // configured download address.
        assertFalse(tap(main, "https://live.example.com/room/2"));
        assertFalse(tap(main, "https://dl.example.com/im/other"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void downloadLinksStayInThePageWhenTheSwitchIsOff() throws Exception {
        MineEndpoints.setConfig("im_android_download_url", "dl.example.com/im");
        MainActivity main = open(SwitchOffMainActivity.class).get();
        waitUntil(() -> LIVE.equals(loaded(tab(main, "iLive"))));
        shadowOf(main).clearNextStartedActivities();

        // With the switch off, even links that matched above stay in the page and start nothing.
        assertFalse(tap(main, "https://cdn.example.com/app-2.1.apk"));
        assertFalse(tap(main, "https://dl.example.com/im"));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
