/*
 * Builds its only child in the constructor, an EditText that fills the width; callers reach it
 * through getEditText to read the text or attach listeners.
 */
package io.openim.android.ouicore.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * A search field: one single-line text box that screens read and listen to.
 */
public class SearchView extends FrameLayout {
    private final EditText editText;

    public SearchView(Context context) {
        this(context, null);
    }

    /**
     * The attributes apply to the frame, not the text box; single-line plain text lets the
     * keyboard show a search action key instead of a new line.
     */
    public SearchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }
}
