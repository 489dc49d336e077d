/*
 * Covers real-name verification. The form submits a name and id number to the test server, and
 * MineEndpoints.review records a pass or a fail. The status screen then reads that result and
 * shows an icon, a status, a tip, and a resubmit button that only the failed state shows. status()
 * opens that screen and waits for the icon it expects along with a non-empty status text, since
 * both arrive after a server call.
 */
package com.telrotro.app.ui.mine;

import static com.telrotro.app.AppTestSupport.click;
import static com.telrotro.app.AppTestSupport.newPhone;
import static com.telrotro.app.AppTestSupport.toastAfter;
import static com.telrotro.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrotro.app.AppTestSupport;
import com.telrotro.app.R;
import com.telrotro.app.ui.login.LoginSession;
import com.telrotro.stubserver.MineEndpoints;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.openim.android.ouicore.data.LoginManager;

@RunWith(RobolectricTestRunner.class)
public class VerificationStatusActivityTest {

    @After
    public void tearDown() {
        AppTestSupport.resetRouter();
    }

    /** Opens the status screen and waits for the server's answer. */
    private static VerificationStatusActivity status(int expectedIcon) {
        VerificationStatusActivity screen = Robolectric.buildActivity(VerificationStatusActivity.class).setup().get();
        ImageView icon = screen.findViewById(R.id.ivStatus);
        // The icon is identified by the resource it was created from, and the wait holds until it
        // matches the expected state and the status text is filled.
        waitUntil(() -> shadowOf(icon.getDrawable()).getCreatedFromResId() == expectedIcon
                && screen.findViewById(R.id.tvStatus) != null
                && ((TextView) screen.findViewById(R.id.tvStatus)).length() > 0);
        return screen;
    }

    private static String text(VerificationStatusActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String submit(RealNameVerificationActivity form, String name, String number) {
        ((EditText) form.findViewById(R.id.etName)).setText(name);
        ((EditText) form.findViewById(R.id.etNo)).setText(number);
        // Returns the toast from tapping submit, which is either a field hint or the server's
        // reply message.
        return toastAfter(() -> click(form.findViewById(R.id.submit)));
    }

    @Test
    public void aFailedVerificationIsSubmittedAgainAndWaits() throws Exception {
        LoginSession.login(newPhone());
        String uid = LoginManager.getInstance().getUid();
        RealNameVerificationActivity first = Robolectric.buildActivity(RealNameVerificationActivity.class).setup().get();
        assertEquals("Submitted, waiting for review", submit(first, "Ann Lee", "110101199003071234"));
        // Marks the pending submission as failed, which is what the status screen then reads.
        MineEndpoints.review(uid, false);

        VerificationStatusActivity failed = status(R.drawable.ic_verification_2);
        assertEquals(failed.getString(R.string.verification_status_failed), text(failed, R.id.tvStatus));
        assertEquals(failed.getString(R.string.verification_tips_id_unclear), text(failed, R.id.tvTips));
        assertEquals(View.VISIBLE, failed.findViewById(R.id.tvVer).getVisibility());
        // The resubmit button starts the form again, and the test builds it from that intent.
        click(failed.findViewById(R.id.tvVer));
        Intent again = shadowOf(failed).getNextStartedActivity();
        RealNameVerificationActivity form = Robolectric.buildActivity(RealNameVerificationActivity.class, again).setup().get();
        // An id number of a single space is refused with the id-number hint.
        assertEquals(form.getString(R.string.hint_enter_id_card_number), submit(form, "Ann Lee", " "));
        assertEquals("Submitted, waiting for review", submit(form, "Ann Lee", "110101199003071234"));
        // After a successful submission the form closes itself.
        waitUntil(form::isFinishing);

        VerificationStatusActivity waiting = status(R.drawable.ic_verification_1);
        assertEquals(waiting.getString(R.string.verification_status_waiting), text(waiting, R.id.tvStatus));
        assertEquals(waiting.getString(R.string.verification_tips_waiting), text(waiting, R.id.tvTips));
        // While a review is pending the resubmit button is hidden.
        assertEquals(View.GONE, waiting.findViewById(R.id.tvVer).getVisibility());
        // A second submission while one waits is refused by the server, whose message is shown.
        RealNameVerificationActivity twice = Robolectric.buildActivity(RealNameVerificationActivity.class).setup().get();
        // The server's refusal text is shown exactly as it comes back.
        assertEquals("verification is already under review", submit(twice, "Ann Lee", "110101199003071234"));
    }

    @Test
    public void aPassedVerificationOffersNoResubmission() throws Exception {
        LoginSession.login(newPhone());
        RealNameVerificationActivity form = Robolectric.buildActivity(RealNameVerificationActivity.class).setup().get();
        // The toast is not checked here; only the review outcome matters.
        submit(form, "Bo Chen", "110101198512120011");
        MineEndpoints.review(LoginManager.getInstance().getUid(), true);

        VerificationStatusActivity passed = status(R.drawable.ic_verification_3);
        assertEquals(passed.getString(R.string.verification_status_success), text(passed, R.id.tvStatus));
        assertEquals(passed.getString(R.string.verification_tips_success), text(passed, R.id.tvTips));
        // A passed check shows no resubmit button either, so only the failed state offers it.
        assertEquals(View.GONE, passed.findViewById(R.id.tvVer).getVisibility());
    }
}
