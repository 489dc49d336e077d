/*
 * Shows dialogs from CommonDialogShowUtils over a bare AppCompatActivity and finds their views by
 * walking the host window's view tree for shown views with a given id. Each callback appends to
 * results, so the test sees which callbacks fired, in what order and with what value. Every lookup
 * and tap idles the main looper first, so posted show and dismiss work has already run.
 */
package com.telrotro.shybase.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telrotro.shybase.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogShowUtilsTest {
    private AppCompatActivity host;
    /**
     * Callback values in the order they fired.
     */
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /** The shown views with this id, across the host's window. */
    private List<View> shown(int id) {
        idle();
        List<View> found = new ArrayList<>();
        collect(host.getWindow().getDecorView(), id, found);
        return found;
    }

    private static void collect(View v, int id, List<View> out) {
        // A view that is not shown has no shown descendants either, so the whole subtree is
        // skipped.
        if (!v.isShown()) return;
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    private static void idle() {
        // Idling for one second also runs tasks delayed by up to a second, not only those already
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private void tap(int id) {
        idle();
        List<View> views = shown(id);
        // The last match is the most recently attached view. When two confirm dialogs are stacked,
        // that is the newer one.
        views.get(views.size() - 1).performClick();
        idle();
    }

    @Test
    public void confirmShowsOnceAndClosesAsItsFlagsSay() {
        CommonDialogShowUtils.INSTANCE.showConfirmDialog(host, "Log out", "Sure?",
                () -> { results.add("sure"); return null; }, () -> { results.add("cancel"); return null; },
                true, false, false);
        assertEquals(1, shown(R.id.tvTitle).size());
        assertEquals("Sure?", ((TextView) shown(R.id.tvContent).get(0)).getText().toString());
        // With the flags true, false, false, no close icon is shown.
        assertEquals(0, shown(R.id.ivClose).size());

        tap(R.id.tvConfirm);
        assertEquals(List.of("sure"), results);
        // With these flags, the dialog stays up after confirming.
        assertEquals(1, shown(R.id.tvTitle).size());

        CommonDialogShowUtils.INSTANCE.showConfirmDialog(host, "Delete", "Really?",
                () -> { results.add("sure2"); return null; }, () -> { results.add("cancel2"); return null; },
                true, true, true);
        // The first dialog is still up, so the second one stacks on it.
        assertEquals(2, shown(R.id.tvTitle).size());
        tap(R.id.tvConfirm);
        assertEquals(List.of("sure", "sure2"), results);
        // With all three flags true, confirming closes the second dialog and leaves the first.
        assertEquals(1, shown(R.id.tvTitle).size());
    }

    @Test
    public void nicknameAndGenderDialogsReturnTheChoice() {
        CommonDialogShowUtils.INSTANCE.showEditNicknameDialog(host, "Ann", name -> { results.add(name); return null; });
        assertEquals(1, shown(R.id.etNickname).size());
        ((EditText) shown(R.id.etNickname).get(0)).setText("  Annie ");
        tap(R.id.tvConfirm);
        // The entered text is trimmed before it reaches the callback, and the dialog closes.
        assertEquals(List.of("Annie"), results);
        assertEquals(0, shown(R.id.etNickname).size());

        CommonDialogShowUtils.INSTANCE.showSelectGenderDialog(host, 0, gender -> { results.add(gender); return null; });
        tap(R.id.tvConfirm);
        // Confirming with the preset 0 and no choice made calls nothing.
        assertEquals(List.of("Annie"), results);

        CommonDialogShowUtils.INSTANCE.showSelectGenderDialog(host, 1, gender -> { results.add(gender); return null; });
        // The preset 1 checks the male option. Tapping female moves the check, and confirming
        // reports 2.
        assertEquals(View.VISIBLE, shown(R.id.ivMaleCheck).get(0).getVisibility());
        tap(R.id.layoutFemale);
        assertEquals(1, shown(R.id.ivFemaleCheck).size());
        assertEquals(0, shown(R.id.ivMaleCheck).size());
        tap(R.id.tvConfirm);
        assertEquals(List.of("Annie", 2), results);
        // The gender dialog has closed after confirming.
        assertNull(shown(R.id.layoutMale).isEmpty() ? null : "still shown");
    }
}
