package android.support.v7.app;

/**
 * Stand-in for the support library's ActionBar (appcompat-v7 is not served): hands on to the
 * framework action bar that {@link AppCompatActivity#setSupportActionBar} set up.
 */
public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        bar.setDisplayShowTitleEnabled(showTitle);
    }
}
