/*
 * Checks that EmojiUtils clears focus from an input and hides the soft keyboard, using
 * Robolectric's input method shadow to see whether the keyboard is shown.
 */
package io.openim.android.ouiconversation.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmojiUtilsTest {

    @Test
    public void clearFocusHidesTheKeyboard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppCompatEditText input = new AppCompatEditText(activity);
        LinearLayout root = new LinearLayout(activity);
        // The extra button gives the layout another view next to the input.
        Button other = new Button(activity);
        root.addView(other);
        root.addView(input);
        activity.setContentView(root);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue(input.requestFocus());
        // The keyboard must be shown first, so the asserts after the call show that it was hidden.
        assertTrue(imm.showSoftInput(input, 0));
        assertTrue(shadowOf(imm).isSoftInputVisible());

        EmojiUtils.INSTANCE.clearFocusAndHideKeyboard(activity, input);

        assertFalse(input.hasFocus());
        assertFalse(shadowOf(imm).isSoftInputVisible());
        // Once the keyboard is hidden, its measured height is reported as 0.
        assertEquals(0, EmojiUtils.INSTANCE.getRealKeyboardHeight(activity));
    }
}
