/*
 * Tests MineViewModel against the stub server. Each test logs in with a fresh phone number, seeds
 * server state through the endpoint helpers, then drives view-model calls and reads the LiveData
 * they fill. The await helper clears a LiveData, runs the call and polls until either that
 * LiveData or the shared error LiveData is set, and it fails if the error fired. The error helper
 * does the reverse and clears the message afterwards. Router state is reset after every test.
 */
package com.telrotro.app.vm;

import static com.telrotro.app.AppTestSupport.newPhone;
import static com.telrotro.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import androidx.lifecycle.MutableLiveData;

import com.telrotro.app.AppTestSupport;
import com.telrotro.app.ui.login.LoginSession;
import com.telrotro.shybase.cache.UserCache;
import com.telrotro.shybase.model.MineUseInfo;
import com.telrotro.stubserver.MineEndpoints;
import com.telrotro.stubserver.WalletEndpoints;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.openim.android.ouicore.data.LoginManager;
import io.openim.android.ouicore.utils.Constants;

@RunWith(RobolectricTestRunner.class)
public class MineViewModelTest {
    /**
     * JUnit builds a new test instance for each test method, so each test starts with a fresh view
     * model and an empty error LiveData.
     */
    private final MineViewModel vm = new MineViewModel();

    @After
    public void tearDown() {
        AppTestSupport.resetRouter();
    }

    /** The value [data] receives from [call]. */
    private <T> T await(MutableLiveData<T> data, Runnable call) {
        // Clearing first stops a value left by an earlier call from ending the wait at once.
        // Without it, the second fetchUserInfo would return the earlier 100 balance before the
        // withdrawal shows.
        data.setValue(null);
        call.run();
        // Also waiting on the error lets a failed request end the wait, so the assertNull below
        // reports the server's message.
        waitUntil(() -> data.getValue() != null || vm.getErrorMsg().getValue() != null);
        assertNull(vm.getErrorMsg().getValue());
        return data.getValue();
    }

    /** The error [call] reports. */
    private String error(Runnable call) {
        vm.getErrorMsg().setValue(null);
        call.run();
        waitUntil(() -> vm.getErrorMsg().getValue() != null);
        String message = vm.getErrorMsg().getValue();
        // Cleared after reading so that this expected error does not trip the assertNull in a
        // later await.
        vm.getErrorMsg().setValue(null);
        return message;
    }

    @Test
    public void walletBalancesRecordsAndWithdrawals() throws Exception {
        LoginSession.login(newPhone());
        String uid = LoginManager.getInstance().getUid();
        String[] wallets = {WalletEndpoints.BALANCE, WalletEndpoints.SALARY, WalletEndpoints.DEPOSIT, WalletEndpoints.ALLOWANCE,
                WalletEndpoints.EQUITY, WalletEndpoints.SCORE, WalletEndpoints.RED_PACKET};
        // Each of the seven wallets gets 100, so the balance and score below read 100.0 and the
        // red-packet wallet reads 100.0 too.
        for (String wallet : wallets) WalletEndpoints.credit(uid, wallet, WalletEndpoints.TOP_UP, 100, "Top-up");

        MineUseInfo me = await(vm.getUserInfo(), () -> vm.fetchUserInfo(false));
        assertEquals(100.0, me.getBalance(), 0);
        assertEquals(100.0, me.getScore(), 0);
        assertEquals(uid, UserCache.instance.getUser().getUid());
        assertEquals(100.0, await(vm.getFinanceWallet(), vm::financeWallet).getRed_packet_balance(), 0);
        Runnable[] recordLists = {
                () -> vm.balanceRecord(1, WalletEndpoints.TOP_UP, "", "", "Top"),
                () -> vm.salaryRecord(1, 0, "", "", ""),
                () -> vm.depositRecord(1, 0, "", "", ""),
                () -> vm.allowanceRecord(1, 0, "", "", ""),
                () -> vm.equityRecord(1, 0, "", "", ""),
                () -> vm.scoreRecord(1, 0, "2000-01-01", "2999-12-31", ""),
                () -> vm.redPacketRecord(2, 0, "", "", ""),
        };
        // All seven record calls publish to the same getBalanceRecord LiveData. Because await
        // clears it between calls, each call must fill it by itself.
        for (Runnable list : recordLists) assertNotNull(await(vm.getBalanceRecord(), list));
        assertNotNull(await(vm.getGetTypes(), vm::getTypes));

        await(vm.getAddWithdrawal(), () -> vm.addWithdrawal("Ann Lee", "6222021234567890123", "City Bank", "1 Main Street", 1, 1, ""));
        int card = await(vm.getWithdrawalAccount(), vm::withdrawalAccount).getList().get(0).getId();
        // Withdrawing 30.5 from the 100 balance leaves 69.5, which the next line checks by
        // fetching the user again.
        assertEquals("Withdrawal submitted", await(vm.getWithdraw(), () -> vm.withdraw(30.5, card)));
        assertEquals(69.5, await(vm.getUserInfo(), () -> vm.fetchUserInfo(false)).getBalance(), 0);
        // 70 is more than the 69.5 left, so the server refuses it.
        assertEquals("insufficient balance", error(() -> vm.withdraw(70, card)));
        // Adding 1000 to the only bound card's id gives an id that no listed account has.
        assertEquals("no such account", error(() -> vm.withdraw(1, card + 1000)));
        assertNotNull(await(vm.getWithdrawRecord(), () -> vm.withdrawRecord(1, "", "")));
    }

    @Test
    public void passwordConfigAndProfileChanges() throws Exception {
        LoginSession.login(newPhone());
        assertEquals("incorrect password", error(() -> vm.modifyPassword("wrong-one", "newpass123")));
        // The login helper's password is secret123, so this change succeeds. Afterwards the old
        // password no longer matches, as the next line shows.
        assertEquals("Password changed", await(vm.getModifyPassword(), () -> vm.modifyPassword("secret123", "newpass123")));
        assertEquals("incorrect password", error(() -> vm.modifyPassword("secret123", "other123")));

        MineEndpoints.setConfig("h5_url_button", "Live");
        MineEndpoints.setConfig("voice_switch", 0);
        // The finally block puts the server config back to empty and 1 even when an assertion
        // fails, so later config fetches see the usual values.
        try {
            await(vm.getConfig(), vm::config);
            assertEquals("Live", Constants.h5_url_button);
            // After the fetch, config() has copied the server values into the static Constants
            // fields.
            assertEquals(0, Constants.voice_switch);
        } finally {
            MineEndpoints.setConfig("h5_url_button", "");
            MineEndpoints.setConfig("voice_switch", 1);
        }

        await(vm.getUpdateUserInfoSuccess(), () -> vm.updateUserinfo("Bea", null, 2));
        assertEquals("Bea", vm.getImSyncNicknameOnSuccess());
        // Fetching again shows that the server stored the new name and sex 2, not only the view
        // model.
        MineUseInfo me = await(vm.getUserInfo(), () -> vm.fetchUserInfo(false));
        assertEquals("Bea", me.getName());
        assertEquals(2, me.getSex());
    }
}
