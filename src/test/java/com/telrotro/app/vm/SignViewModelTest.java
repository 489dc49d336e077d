/*
 * Drives SignViewModel against the stub sign-in endpoints: the daily sign-in, make-ups of past
 * days, the paged record list and the VIP levels. Each action triggers separate reloads of the
 * summary, records and calendar. For that reason the signIn and makeUp helpers wait on several
 * LiveData at once before returning the SignResult. The scores, balance awards and levels asserted
 * are those the stub server hands back.
 */
package com.telrotro.app.vm;

import static com.telrotro.app.AppTestSupport.newPhone;
import static com.telrotro.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telrotro.app.AppTestSupport;
import com.telrotro.app.ui.login.LoginSession;
import com.telrotro.shybase.model.SignInfo;
import com.telrotro.shybase.model.SignRecordItem;
import com.telrotro.shybase.model.SignResult;
import com.telrotro.shybase.model.SignSummary;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;
import java.util.stream.Stream;

import io.openim.android.ouicore.data.LoginManager;

@RunWith(RobolectricTestRunner.class)
public class SignViewModelTest {
    /**
     * Set once when the test instance is built, so every date within one test is counted from the
     * same day.
     */
    private final LocalDate today = LocalDate.now();

    @After
    public void tearDown() {
        AppTestSupport.resetRouter();
    }

    private static SignSummary summary(SignViewModel vm) {
        SignInfo info = vm.getSignInfo().getValue();
        // Null until the first sign-info reply arrives, which lets the waits poll this without a
        // null check.
        return info == null ? null : info.getSummary();
    }

    private static List<SignRecordItem> records(SignViewModel vm) {
        // This assumes sign info has loaded. Callers only reach it after summary(vm) is known to
        // be non-null.
        return vm.getSignInfo().getValue().getRecords();
    }

    /** Signs in today and waits until the page has reloaded everything. */
    private static SignResult signIn(SignViewModel vm) {
        vm.signIn();
        // The order of the && matters. summary(vm) != null is checked before records(vm)
        // dereferences the sign info.
        waitUntil(() -> vm.getSignResult().getValue() != null && summary(vm) != null && summary(vm).getSignedToday()
                && records(vm).size() == 1 && vm.getSignInfo().getValue().getCalendarDays().size() == 1);
        return vm.getSignResult().getValue();
    }

    /** Makes up a day and waits until the page shows the given number of signed days (5 rows a page). */
    private static SignResult makeUp(SignViewModel vm, LocalDate day, int daysAfter) {
        SignResult before = vm.getSignResult().getValue();
        vm.makeupSign(day.toString());
        // The SignResult is compared by reference, so any new result object from this make-up ends
        // the wait. A page holds at most 5 rows, so for example six signed days show 5 records.
        waitUntil(() -> vm.getSignResult().getValue() != before
                && records(vm).size() == Math.min(daysAfter, 5) && summary(vm).getTotalDay() == daysAfter);
        return vm.getSignResult().getValue();
    }

    @Test
    public void signingInFillsTheSummaryRecordsAndCalendar() throws Exception {
        LoginSession.login(newPhone());
        SignViewModel vm = new SignViewModel();
        vm.fetchSignInfo();
        waitUntil(() -> summary(vm) != null);
        assertFalse(summary(vm).getSignedToday());
        assertEquals(0, summary(vm).getContinuousDays());

        SignResult result = signIn(vm);
        assertEquals(10.0, result.getScore(), 0);
        // A tolerance is needed because 0.1 has no exact double form.
        assertEquals(0.1, result.getBalanceAward(), 1e-9);
        assertEquals(1, result.getContinuousDays());
        assertEquals(0, result.getUserLevel());
        SignSummary s = summary(vm);
        assertEquals(10.0, s.getTodayScore(), 0);
        assertEquals(10.0, s.getScoreBalance(), 0);
        assertEquals(0.1, s.getAccountBalance(), 1e-9);
        assertEquals(1, s.getTotalDay());
        assertEquals(today.toString(), vm.getSignInfo().getValue().getCalendarDays().get(0).getSignDate());
        SignRecordItem row = records(vm).get(0);
        assertTrue(row.getTime(), row.getTime().startsWith(today.toString() + " "));
        assertEquals("Daily sign-in", row.getRemark());
        assertEquals(10.0, row.getScore(), 0);
        // One record is less than a page, so no further page is offered.
        assertFalse(vm.getSignRecordHasMore().getValue());

        vm.fetchUserInfo();
        waitUntil(() -> vm.getUserInfo().getValue() != null);
        assertEquals(LoginManager.getInstance().getUid(), vm.getUserInfo().getValue().getUid());
    }

    @Test
    public void makeUpsJoinTheStreakWithinTheLastWeek() throws Exception {
        LoginSession.login(newPhone());
        SignViewModel vm = new SignViewModel();
        signIn(vm);

        // Making up yesterday joins today's sign-in into a streak of 2. The test expects 5 points
        // and no balance award.
        SignResult yesterday = makeUp(vm, today.minusDays(1), 2);
        assertEquals(5.0, yesterday.getScore(), 0);
        assertEquals(0.0, yesterday.getBalanceAward(), 0);
        assertEquals(2, yesterday.getContinuousDays());
        LocalDate twoDaysAgo = today.minusDays(2);
        SignResult third = makeUp(vm, twoDaysAgo, 3);
        assertEquals(3, third.getContinuousDays());
        assertEquals(1, third.getUserLevel());
        assertEquals(3, summary(vm).getContinuousDays());
        // 10 for today plus 5 for each of the two make-ups gives 20.
        assertEquals(20.0, summary(vm).getTotalScore(), 0);
        // The newest record is the last make-up, shown under the day it made up.
        assertEquals(twoDaysAgo.toString(), records(vm).get(0).getTime());
        assertEquals("Make-up sign-in", records(vm).get(0).getRemark());
        // Counts how many of the three signed days fall in twoDaysAgo's month, the month the
        // calendar shows after that make-up. For example, when today is the 2nd, only twoDaysAgo
        // lies in the previous month, so the count is 1.
        long inMonth = Stream.of(today, today.minusDays(1), twoDaysAgo)
                .filter(d -> YearMonth.from(d).equals(YearMonth.from(twoDaysAgo))).count();
        waitUntil(() -> vm.getSignInfo().getValue().getCalendarDays().size() == inMonth);

        vm.makeupSign(today.toString());
        waitUntil(() -> vm.getErrorMsg().getValue() != null);
        assertEquals("only a past day can be made up", vm.getErrorMsg().getValue());
        vm.makeupSign(today.minusDays(8).toString());
        // The error LiveData already holds the previous message, so the wait looks for the new
        // prefix. Eight days back is outside the allowed window.
        waitUntil(() -> vm.getErrorMsg().getValue().startsWith("only the last"));
        vm.makeupSign(twoDaysAgo.toString());
        waitUntil(() -> vm.getErrorMsg().getValue().startsWith("already signed"));
        // None of the three refused make-ups changed the total.
        assertEquals(3, summary(vm).getTotalDay());
    }

    @Test
    public void recordPagesRunToTheEndAndTheLevelsAreListed() throws Exception {
        LoginSession.login(newPhone());
        SignViewModel vm = new SignViewModel();
        signIn(vm);
        // Today plus the make-ups for days 1 to 5 gives six signed days. After the loop, the first
        // page shows 5 of them.
        for (int d = 1; d <= 5; d++) makeUp(vm, today.minusDays(d), d + 1);
        // A reload that starts while another runs is dropped, so the first page is asked for again
        // until it reflects all six days.
        waitUntil(() -> {
            // hasMore is true once the first page of 5 reflects all six days. Until then the loop
            // asks for page 1 again and returns false.
            if (Boolean.TRUE.equals(vm.getSignRecordHasMore().getValue())) return true;
            vm.fetchSignRecordList(1, 5, true);
            return false;
        });
        // The newest row is the last make-up, five days back, listed under the day it made up.
        assertEquals(today.minusDays(5).toString(), records(vm).get(0).getTime());

        vm.fetchNextSignRecordPage();
        // The second page appends the sixth row, the oldest one, which is today's daily sign-in.
        waitUntil(() -> records(vm).size() == 6);
        assertFalse(vm.getSignRecordHasMore().getValue());
        assertEquals("Daily sign-in", records(vm).get(5).getRemark());
        vm.fetchNextSignRecordPage();
        // No pages are left, so this call should do nothing. The sleep and idle give any stray
        // reply time to land before the count is checked.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, records(vm).size());
        assertEquals(6, summary(vm).getContinuousDays());

        vm.fetchVipLevelList();
        waitUntil(() -> vm.getVipLevelList().getValue() != null);
        // The stub server lists five levels.
        assertEquals(5, vm.getVipLevelList().getValue().size());
    }
}
