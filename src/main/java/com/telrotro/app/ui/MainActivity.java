package com.telrotro.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telrotro.app.R;
import com.telrotro.app.ui.login.LoginActivity;
import com.telrotro.shybase.event.FlowBean;
import com.telrotro.shybase.event.FlowEvent;
import com.telrotro.shybase.event.FlowType;

import io.openim.android.ouicore.utils.Constants;
import kotlin.Unit;

/**
 * The main screen after login: the tab pages above a bottom navigation.
 */
@Route(path = "/main/MainActivity")
public class MainActivity extends AppCompatActivity {
    private BottomNavigationView bottomNavigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bottomNavigation = findViewById(R.id.bottomNavigation);
        // Runs before the first page is shown. It is public so the label can be set again when the
        // configured value changes.
        syncLiveTabNavTitle();
        bottomNavigation.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        // The listener only fires on later selections, so the page of the item selected at start
        // is shown here.
        showTab(bottomNavigation.getSelectedItemId());
        // A logout anywhere (settings, account deletion) returns to the login screen.
        FlowEvent.INSTANCE.observe(this, FlowBean.class, bean -> {
            if (bean.getEvent() == FlowType.Logout) {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Shows the tab page of a navigation item (Live, or the AI page under iChat), made on its
     * first selection; the other pages are hidden and keep their state.
     */
    private void showTab(int itemId) {
        FragmentManager fm = getSupportFragmentManager();
        // The tag is built from the item's entry name, e.g. iLive gives "tab:iLive". A page is
        // found again by it, so each item gets at most one page.
        String tag = "tab:" + getResources().getResourceEntryName(itemId);
        Fragment page = fm.findFragmentByTag(tag);
        FragmentTransaction tx = fm.beginTransaction();
        for (Fragment f : fm.getFragments()) {
            // Only pages in tabContainer are hidden; any other fragment the manager holds is left
            // alone.
            if (f.getId() == R.id.tabContainer && f != page) tx.hide(f);
        }
        if (page == null) {
            // Every item other than iLive gets an AiFragment.
            tx.add(R.id.tabContainer, itemId == R.id.iLive ? new LiveFragment() : new AiFragment(), tag);
        } else {
            tx.show(page);
        }
        // commitNow applies at once, so the next call already finds this page by its tag and does
        // not add a second one.
        tx.commitNow();
    }

    /** The Live tab's label: the configured one, or the built-in one when it is blank. */
    public void syncLiveTabNavTitle() {
        MenuItem live = bottomNavigation.getMenu().findItem(R.id.iLive);
        // A null or whitespace-only value counts as blank.
        String configured = Constants.h5_url_button == null ? "" : Constants.h5_url_button.trim();
        live.setTitle(configured.isEmpty() ? getString(R.string.nav_tab_live) : configured);
    }
}
