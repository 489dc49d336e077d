/*
 * Drives the primary-account list screen and its add form end to end under Robolectric, with the
 * server behind AppTestSupport answering the app's calls. Each test logs in a fresh phone number
 * and opens the list through open, which records the controller in screens. It then taps Add to
 * get the form's intent, fills in the form and submits it, and waits on the list's RecyclerView
 * for the row the server returned. Afterwards tearDown takes each recorded screen from whatever
 * state it reached to DESTROYED, so no list left open refreshes on a later test's events.
 */
package com.telrotro.app.ui.mine;

import static com.telrotro.app.AppTestSupport.click;
import static com.telrotro.app.AppTestSupport.newPhone;
import static com.telrotro.app.AppTestSupport.toastAfter;
import static com.telrotro.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.telrotro.app.AppTestSupport;
import com.telrotro.app.R;
import com.telrotro.app.databinding.ItemBankBinding;
import com.telrotro.app.ui.login.LoginSession;
import com.telrotro.app.vm.MineViewModel;
import com.telrotro.shybase.model.AccountItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BankActivityTest {

    /**
     * Every controller this test opened, in opening order; open appends and tearDown reads it, and
     * JUnit 4 builds a new test instance per test method, so each test starts with an empty list.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** The screens are closed, so a list left open does not refresh on a later test's events. */
    @After
    public void tearDown() {
        for (ActivityController<?> screen : screens) {
            // The current state decides which lifecycle steps are still owed. A resumed screen
            // gets pause, stop and destroy, a started one stop and destroy, and a created one only
            // destroy, so no step is run twice.
            Lifecycle.State state = ((ComponentActivity) screen.get()).getLifecycle().getCurrentState();
            if (state == Lifecycle.State.RESUMED) screen.pause();
            if (state.isAtLeast(Lifecycle.State.STARTED)) screen.stop();
            // The form in the first test is destroyed inside the test itself, and this check keeps
            // tearDown from destroying it again.
            if (state != Lifecycle.State.DESTROYED) screen.destroy();
        }
        AppTestSupport.resetRouter();
    }

    private <A extends Activity> ActivityController<A> open(Class<A> screen, Intent intent) {
        // setup() takes the activity through create, start and resume before returning.
        // Registering the controller here lets tearDown close it even when an assertion fails
        // partway through a test.
        ActivityController<A> controller = Robolectric.buildActivity(screen, intent).setup();
        screens.add(controller);
        return controller;
    }

    private BankActivity openList() {
        // The list is opened with no intent because it needs no extras.
        return open(BankActivity.class, null).get();
    }

    /** Opens the add form from the list's "Add" button. */
    private AddBankActivity openForm(BankActivity list) {
        click(list.findViewById(R.id.tvAdd));
        // The click only records the started intent on the shadow; nothing runs until open builds
        // the form from that same intent.
        Intent add = shadowOf(list).getNextStartedActivity();
        // Fails right away if the Add button ever targets another screen.
        assertEquals(AddBankActivity.class.getName(), add.getComponent().getClassName());
        return open(AddBankActivity.class, add).get();
    }

    /**
     * setText puts the final string in place without focus or key events, so the form's checks see
     * only that value.
     */
    private static void type(AddBankActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private static String bind(AddBankActivity form) {
        // Returns the toast shown after tapping Bind, which the tests compare with either the
        // success text or the hint for the first empty field.
        return toastAfter(() -> click(form.findViewById(R.id.tvBind)));
    }

    /** The list's only row, once the list holds it. */
    private static ItemBankBinding onlyRow(BankActivity list) {
        RecyclerView rows = list.findViewById(R.id.rvBank);
        // The rows arrive after a server reply, so the list is polled until it is visible and
        // holds exactly one child; any other count keeps the wait going.
        waitUntil(() -> rows.getVisibility() == View.VISIBLE && rows.getChildCount() == 1);
        return ItemBankBinding.bind(rows.getChildAt(0));
    }

    private static int icon(ItemBankBinding row) {
        // The eye's drawable is identified by the resource it was created from, which tells the
        // masked icon from the shown one.
        return shadowOf(row.ivEye.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aBankCardIsAddedShownMaskedAndUnbound() throws Exception {
        LoginSession.login(newPhone());
        ActivityController<BankActivity> listScreen = open(BankActivity.class, null);
        BankActivity list = listScreen.get();
        // The empty hint is read only once the content view exists, because the list is filled
        // after a server call.
        waitUntil(() -> list.findViewById(R.id.tvContent) != null);
        assertEquals(list.getString(R.string.primary_account_empty_hint), ((TextView) list.findViewById(R.id.tvContent)).getText().toString());

        click(list.findViewById(R.id.tvAdd));
        // The list is paused as Android would pause it when the form starts above it, so that the
        // resume below runs the list's return-to-front path.
        listScreen.pause();
        ActivityController<AddBankActivity> formScreen = open(AddBankActivity.class, shadowOf(list).getNextStartedActivity());
        AddBankActivity form = formScreen.get();
        // Without a network qualifier the form shows the bank name field; the platform-account
        // test below expects it hidden.
        assertEquals(View.VISIBLE, form.findViewById(R.id.etBankName).getVisibility());
        type(form, R.id.etName, "Ann Lee");
        type(form, R.id.etNo, "6222021234567890123");
        type(form, R.id.etBankName, "City Bank");
        type(form, R.id.etBankAdd, "1 Main Street");
        ((CheckBox) form.findViewById(R.id.cbDefault)).setChecked(true);
        assertEquals(form.getString(R.string.toast_bind_success), bind(form));
        // After a successful bind the form finishes itself, and the test waits for that before
        // taking it down by hand.
        waitUntil(form::isFinishing);
        // As on a device the form goes away and the list comes back to the front.
        formScreen.pause().stop().destroy();
        listScreen.resume();

        // The list refreshes on the event the form posts.
        ItemBankBinding row = onlyRow(list);
        assertEquals("City Bank", row.tvName.getText().toString());
        assertEquals(list.getString(R.string.debit_card_label), row.tvType.getText().toString());
        assertEquals(View.VISIBLE, row.tvDefault.getVisibility());
        // Worked example: the 19-digit number typed above is expected in groups of four, with
        // every digit except the last four starred, which gives three starred groups, then "***0",
        // then "123".
        assertEquals("**** **** **** ***0 123", row.tvBank.getText().toString());
        assertEquals(R.drawable.ic_eye_off, icon(row));
        click(row.ivEye);
        // After the tap the row shows the whole number in the same groups of four, and the icon
        // switches to the open eye.
        assertEquals("6222 0212 3456 7890 123", row.tvBank.getText().toString());
        assertEquals(R.drawable.ic_eye_on, icon(row));
        // A rebound row keeps the shown number.
        ((RecyclerView) list.findViewById(R.id.rvBank)).getAdapter().notifyItemChanged(0);
        ItemBankBinding rebound = onlyRow(list);
        assertEquals("6222 0212 3456 7890 123", rebound.tvBank.getText().toString());
        assertEquals(R.drawable.ic_eye_on, icon(rebound));

        click(rebound.tvDel);
        // The delete confirmation's button comes from the shybase layouts and is found through the
        // list's decor view once it exists.
        waitUntil(() -> list.getWindow().getDecorView().findViewById(com.telrotro.shybase.R.id.tvConfirm) != null);
        click(list.getWindow().getDecorView().findViewById(com.telrotro.shybase.R.id.tvConfirm));
        // After the delete the list hides the RecyclerView and shows the empty hint again.
        waitUntil(() -> list.findViewById(R.id.rvBank).getVisibility() == View.GONE);
        assertEquals(list.getString(R.string.primary_account_empty_hint), ((TextView) list.findViewById(R.id.tvContent)).getText().toString());
    }

    @Test
    public void blankFieldsAreRefusedOneByOne() throws Exception {
        LoginSession.login(newPhone());
        AddBankActivity form = openForm(openList());
        type(form, R.id.etName, "Ann Lee");
        // With only the holder typed, the first refusal names the missing account number.
        assertEquals(form.getString(R.string.hint_enter_primary_account_no), bind(form));
        type(form, R.id.etNo, "6222021234567890123");
        type(form, R.id.etBankName, "City Bank");
        // An address made only of spaces is refused as blank.
        type(form, R.id.etBankAdd, "   ");
        assertEquals(form.getString(R.string.hint_enter_branch_address), bind(form));
        // A refused bind leaves the form open.
        assertFalse(form.isFinishing());
    }

    /** mcc001 (the test network) selects the platform-account form of the primary account. */
    @Test
    @Config(qualifiers = "mcc001")
    public void aPlatformAccountNeedsOnlyHolderAndNumber() throws Exception {
        LoginSession.login(newPhone());
        BankActivity list = openList();
        AddBankActivity form = openForm(list);
        // The platform-account form hides the bank name, the branch address (each with its label)
        // and the default checkbox.
        for (int id : new int[]{R.id.tvBankNameLabel, R.id.etBankName, R.id.tvBankAddLabel, R.id.etBankAdd, R.id.cbDefault}) {
            assertEquals(View.GONE, form.findViewById(id).getVisibility());
        }
        // The number field takes plain text, so a number with letters is accepted.
        assertEquals(InputType.TYPE_CLASS_TEXT, ((EditText) form.findViewById(R.id.etNo)).getInputType());
        type(form, R.id.etName, "Ann Lee");
        type(form, R.id.etNo, "AB12345678");
        assertEquals(form.getString(R.string.toast_bind_success), bind(form));

        // Here the list is never paused, and it still gets the new row while the form is open.
        ItemBankBinding row = onlyRow(list);
        assertEquals("Ann Lee", row.tvName.getText().toString());
        assertEquals(list.getString(R.string.primary_account_number_label), row.tvType.getText().toString());
        assertEquals("AB12345678", row.tvBank.getText().toString());
        // Rows of this kind show neither the eye toggle nor the default badge.
        assertEquals(View.GONE, row.ivEye.getVisibility());
        assertEquals(View.GONE, row.tvDefault.getVisibility());
        // A separate view model reads the saved account back from the server. This checks fields
        // the row doesn't show: the bank name is set to the withdrawal label, and the account is
        // the default even though no checkbox was offered.
        MineViewModel vm = new MineViewModel();
        vm.withdrawalAccount();
        waitUntil(() -> vm.getWithdrawalAccount().getValue() != null);
        AccountItem saved = vm.getWithdrawalAccount().getValue().getList().get(0);
        assertEquals(list.getString(R.string.withdrawal_primary_account_name), saved.getBank_name());
        assertEquals(1, saved.is_default());
    }
}
