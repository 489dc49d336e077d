/*
 * Exercises DialogFragmentRegistry.INSTANCE with a minimal BaseBindingDialogFragment. A dialog is
 * registered under its tag, or under its class's simple name when the tag is null. It can be found
 * and dismissed, and dismissing removes it from both the FragmentManager and the registry. A
 * second dialog under a tag already showing is refused. A back press cancels and dismisses, which
 * frees the tag. Nothing is shown once the activity has saved its state. The registry is a
 * singleton shared across tests, so tearDown dismisses everything it holds.
 */
package com.telrotro.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DialogFragmentRegistryTest {

    /** A dialog of the base class, showing one line of text. */
    public static class TipDialog extends BaseBindingDialogFragment<ViewBinding> {
        /**
         * Records the lifecycle hooks in call order; the back-press test compares the whole
         * string.
         */
        final StringBuilder hooks = new StringBuilder();

        @Override
        protected ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
            TextView text = new TextView(inflater.getContext());
            // ViewBinding declares only getRoot, so a lambda returning the one TextView is a
            // complete binding.
            return () -> text;
        }

        @Override
        protected void initView() {
            ((TextView) getBinding().getRoot()).setText("Tip");
        }

        @Override protected void onDialogShown() { hooks.append("shown "); }
        @Override protected void onDialogCancelled() { hooks.append("cancelled "); }
        @Override protected void onDialogDismissed() { hooks.append("dismissed"); }
    }

    /**
     * JUnit builds a new test object for each test, so each test gets its own resumed activity and
     * fragment manager.
     */
    private final ActivityController<AppCompatActivity> controller =
            Robolectric.buildActivity(AppCompatActivity.class).setup();
    private final FragmentManager fm = controller.get().getSupportFragmentManager();

    @After
    public void tearDown() {
        // Without this, dialogs registered by one test would stay in the singleton and could
        // refuse the next test's tags.
        DialogFragmentRegistry.INSTANCE.dismissAllDialogs();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idle() {
        // Advances the main looper clock by 200 ms. This runs the fragment transactions and dialog
        // showing that the registry's calls post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    @Test
    public void dialogIsFoundDismissedAndUnregisteredByItsTag() {
        TipDialog dialog = new TipDialog();
        DialogFragmentRegistry.INSTANCE.showDialogSafely(fm, dialog, "tip");
        idle();
        assertTrue(dialog.isShowing());
        assertSame(dialog, DialogFragmentRegistry.INSTANCE.findDialog("tip"));
        assertTrue(DialogFragmentRegistry.INSTANCE.isDialogShowing("tip"));
        // A garbage collection and a clean-up leave the showing dialog, its binding and its entry.
        System.gc();
        DialogFragmentRegistry.INSTANCE.cleanup();
        assertSame(dialog, DialogFragmentRegistry.INSTANCE.findDialog("tip"));
        assertEquals("Tip", ((TextView) dialog.getBinding().getRoot()).getText().toString());

        // Dismissing by tag must remove the fragment and the registry entry: the two assertNull
        // checks below cover both.
        DialogFragmentRegistry.INSTANCE.dismissDialog("tip");
        idle();
        assertFalse(dialog.isShowing());
        assertNull(fm.findFragmentByTag("tip"));
        assertNull(DialogFragmentRegistry.INSTANCE.findDialog("tip"));
    }

    @Test
    public void secondDialogWithTheSameTagIsRefused() {
        TipDialog first = new TipDialog();
        DialogFragmentRegistry.INSTANCE.showDialogSafely(fm, first, "tip");
        idle();
        TipDialog second = new TipDialog();
        // Same tag while the first is still showing: the second is never added, and the first
        // stays both in the manager and in the registry.
        DialogFragmentRegistry.INSTANCE.showDialogSafely(fm, second, "tip");
        idle();
        assertFalse(second.isAdded());
        assertSame(first, fm.findFragmentByTag("tip"));
        assertSame(first, DialogFragmentRegistry.INSTANCE.findDialog("tip"));

        // Without a tag the class name is the key.
        TipDialog untagged = new TipDialog();
        // A null tag is keyed by the simple class name "TipDialog", not the full name, and does
        // not disturb the "tip" entry.
        DialogFragmentRegistry.INSTANCE.showDialogSafely(fm, untagged, null);
        idle();
        assertSame(untagged, DialogFragmentRegistry.INSTANCE.findDialog("TipDialog"));
        assertSame(first, DialogFragmentRegistry.INSTANCE.findDialog("tip"));
    }

    @Test
    public void backPressRemovesTheDialogSoItsTagShowsAgain() {
        TipDialog dialog = new TipDialog();
        DialogFragmentRegistry.INSTANCE.showDialogSafely(fm, dialog, "tip");
        idle();
        // Back press on the dialog itself goes through cancel and then dismiss, so the hooks run
        // in the order shown, shown, cancelled, dismissed.
        dialog.getDialog().onBackPressed();
        idle();
        assertEquals("shown cancelled dismissed", dialog.hooks.toString());
        assertNull(fm.findFragmentByTag("tip"));

        // A new dialog under the same tag shows, so the back press also cleared the registry entry
        // that would refuse it.
        TipDialog again = new TipDialog();
        DialogFragmentRegistry.INSTANCE.showDialogSafely(fm, again, "tip");
        idle();
        assertTrue(again.isShowing());
    }

    @Test
    public void noDialogShowsOnceTheStateIsSaved() {
        // After onSaveInstanceState a normal fragment commit would throw IllegalStateException;
        // showSafely instead adds nothing.
        controller.pause().stop().saveInstanceState(new Bundle());
        TipDialog dialog = new TipDialog();
        dialog.showSafely(fm, "tip");
        idle();
        assertFalse(dialog.isAdded());
        assertNull(fm.findFragmentByTag("tip"));
    }
}
