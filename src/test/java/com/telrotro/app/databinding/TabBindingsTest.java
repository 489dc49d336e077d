/*
 * Inflates each listed generated view binding with an activity's inflater and asserts that the
 * fields it names are bound. Nested fields such as mainTabTitleBar.tvTitleBarTitle also show that
 * the included layouts got their own bindings.
 */
package com.telrotro.app.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabBindingsTest {
    /**
     * The inflater carries the set-up activity's context and theme, which the layouts' attributes
     * resolve against.
     */
    private final LayoutInflater inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();

    @Test
    public void theCommittedBindingsInflateTheirLayouts() {
        // inflate(inflater) with no parent throws if the layout is missing a view that the binding
        // requires, so reaching the asserts proves that each layout matches its class.
        FragmentMineBinding mine = FragmentMineBinding.inflate(inflater);
        assertNotNull(mine.mainTabTitleBar.tvTitleBarTitle);
        assertNotNull(mine.rvFunction);
        assertNotNull(mine.tvLogout);
        FragmentTeamBinding team = FragmentTeamBinding.inflate(inflater);
        assertNotNull(team.mainTabTitleBar.submit2);
        assertNotNull(team.teamScrollView);
        assertNotNull(team.tvTabLevelTwo);
        ActivityXgfcWalletDetailBinding wallet = ActivityXgfcWalletDetailBinding.inflate(inflater);
        assertNotNull(wallet.immersiveTitle.ivTitleBarLeft);
        assertNotNull(wallet.tvTabScore);
        assertNotNull(DialogDailySignSuccessBinding.inflate(inflater).tvSignRewardValue);
        assertNotNull(ViewMainTabTitleBarBinding.inflate(inflater).titleLayout);
        assertNotNull(ViewCommonImmersiveTitleBarTransparentBinding.inflate(inflater).endTitleActions);
        assertNotNull(FragmentAiBinding.inflate(inflater).llContent);
        assertNotNull(FragmentLiveBinding.inflate(inflater).mainTabTitleBar.titleBarBg);
    }
}
