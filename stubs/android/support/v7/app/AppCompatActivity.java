package android.support.v7.app;

import android.support.v7.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the support library's AppCompatActivity (appcompat-v7 is not served), the base of
 * uCrop 2.2.0's crop screen: its toolbar becomes the framework action bar of the window.
 */
public class AppCompatActivity extends FragmentActivity {
    private ActionBar supportActionBar;

    /**
     * Unlike appcompat, which wraps the toolbar in its own action bar, this makes the toolbar the
     * framework action bar.
     */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
        supportActionBar = new ActionBar(getActionBar());
    }

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }

    public void supportInvalidateOptionsMenu() {
        invalidateOptionsMenu();
    }
}
