/*
 * Tests TeamViewModel's team info and its member paging by level against the stub team endpoints.
 * Teams are built by registering users through a raw post with the inviter's code. Level 1 holds
 * the direct invitees and level 2 holds their invitees. One test holds the first request inside a
 * wrapped request interceptor to show that a late reply for a level left behind is dropped.
 * Another pages through 25 members and checks that calls past the last page, or before any first
 * fetch, send nothing.
 */
package com.telrotro.app.vm;

import static com.telrotro.app.AppTestSupport.newPhone;
import static com.telrotro.app.AppTestSupport.post;
import static com.telrotro.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drake.net.NetConfig;
import com.drake.net.interceptor.RequestInterceptor;
import com.google.gson.JsonObject;
import com.telrotro.app.AppTestSupport;
import com.telrotro.app.ui.login.LoginSession;
import com.telrotro.stubserver.TeamEndpoints;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import io.openim.android.ouicore.data.LoginManager;

@RunWith(RobolectricTestRunner.class)
public class TeamViewModelTest {

    @After
    public void tearDown() {
        AppTestSupport.resetRouter();
    }

    /** Registers a user with the inviter's code and returns the new user's ID. */
    private static String invite(String inviterID) throws Exception {
        JsonObject reply = post("account/register", Map.of("phoneNumber", newPhone(), "password", "secret123",
                "nickname", "Member", "invitationCode", TeamEndpoints.inviteCode(inviterID)));
        // An errCode of 0 marks a successful registration, and the new user's id comes from
        // data.userID.
        assertEquals(0, reply.get("errCode").getAsInt());
        return reply.getAsJsonObject("data").get("userID").getAsString();
    }

    /** Gives a request that should not have been made the time to arrive. */
    private static void settle() throws InterruptedException {
        // The sleep lets a background reply arrive, and idling the main looper runs whatever it
        // posted. A request that should not have been made would then show its effect before the
        // assertion.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String loggedIn() throws Exception {
        LoginSession.login(newPhone());
        return LoginManager.getInstance().getUid();
    }

    @Test
    public void teamInfoAndMembersOfEachLevelComeFromTheServer() throws Exception {
        String me = loggedIn();
        String first = invite(me);
        invite(me);
        String second = invite(first);
        TeamViewModel vm = new TeamViewModel();

        vm.fetchTeamInfo();
        waitUntil(() -> vm.getTeamInfo().getValue() != null);

        // The arguments are the page and then the level. At level 2 only the invitee of the first
        // member appears, so the total is 1.
        vm.fetchMembers(1, 2);
        waitUntil(() -> vm.getTeamMembers().getValue() != null);
        assertEquals(1, vm.getTeamMembers().getValue().getTotal());
        assertEquals(second, vm.getTeamMembers().getValue().getList().get(0).getUid());
        assertFalse(vm.getHasMore().getValue());

        vm.fetchMembers(1, 1);
        // The LiveData is already non-null, so the wait looks for the level-1 total of 2: the two
        // direct invitees.
        waitUntil(() -> vm.getTeamMembers().getValue().getTotal() == 2);
        assertEquals(Integer.valueOf(1), vm.getCurrentPage().getValue());
        assertFalse(vm.getHasMore().getValue());
    }

    @Test
    public void aLateReplyForTheLevelLeftBehindIsDropped() throws Exception {
        String me = loggedIn();
        String first = invite(me);
        invite(first);
        TeamViewModel vm = new TeamViewModel();
        // The app's own interceptor is kept so that the wrapper still runs it for every request,
        // and the finally block restores it.
        RequestInterceptor app = NetConfig.getRequestInterceptor();
        CountDownLatch release = new CountDownLatch(1);
        AtomicBoolean held = new AtomicBoolean();
        // The first request waits until the test lets it go.
        NetConfig.setRequestInterceptor(request -> {
            app.interceptor(request);
            // compareAndSet lets only the first request block, so later requests pass straight
            // through.
            if (held.compareAndSet(false, true)) {
                try {
                    release.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        try {
            vm.fetchMembers(1, 2);
            waitUntil(held::get);
            // Switches to level 1 while the level-2 request is still held.
            vm.fetchMembers(1, 1);
            waitUntil(() -> vm.getTeamMembers().getValue() != null);
            release.countDown();
            settle();
            // The level-1 list still shows the direct invitee after the held level-2 reply was
            // released, so that reply did not overwrite it.
            assertEquals(first, vm.getTeamMembers().getValue().getList().get(0).getUid());
        } finally {
            // Counting down again here releases the held request if the test failed before the
            // first countDown. A second countDown at zero does nothing.
            release.countDown();
            NetConfig.setRequestInterceptor(app);
        }
    }

    @Test
    public void pagesAreFetchedUntilTheLastOne() throws Exception {
        String me = loggedIn();
        for (int i = 0; i < 25; i++) invite(me);
        TeamViewModel vm = new TeamViewModel();

        // Before any fetchMembers call there is no level to page, so nothing is loaded.
        vm.fetchNextPage();
        settle();
        assertEquals(null, vm.getTeamMembers().getValue());

        vm.fetchMembers(1, 1);
        waitUntil(() -> vm.getTeamMembers().getValue() != null);
        assertEquals(25, vm.getTeamMembers().getValue().getTotal());
        // 25 members do not fit on the first page, so both the reply and the view model report
        // more.
        assertTrue(vm.getTeamMembers().getValue().getHasMore());
        assertTrue(vm.getHasMore().getValue());

        vm.fetchNextPage();
        waitUntil(() -> vm.getCurrentPage().getValue() == 2);
        // The second page is the last one for 25 members.
        assertFalse(vm.getTeamMembers().getValue().getHasMore());
        assertFalse(vm.getHasMore().getValue());

        // Past the last page no request is made, so the current page stays 2.
        vm.fetchNextPage();
        settle();
        assertEquals(Integer.valueOf(2), vm.getCurrentPage().getValue());

        vm.fetchMembers(1, 3);
        waitUntil(() -> vm.getErrorMsg().getValue() != null);
        // The server rejects level 3, and the failed request leaves the current page unchanged.
        assertEquals("level must be 1 or 2", vm.getErrorMsg().getValue());
        assertEquals(Integer.valueOf(2), vm.getCurrentPage().getValue());
    }
}
