package androidx.databinding.adapters;

import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

/**
 * Stand-in for the androidx.databinding adapters' {@code TextViewBindingAdapter} (the adapters are
 * not served): the {@code android:text} binding of a TextView, both ways.
 */
public class TextViewBindingAdapter {
    /**
     * Key of the view tag that holds the watcher set by {@link #setTextWatcher}, so a rebind
     * replaces it. The real adapters use their own {@code R.id.textWatcher}; this one is a
     * package-0x7f id on type 0, which aapt never assigns.
     */
    private static final int TEXT_WATCHER_TAG_KEY = 0x7f000002;

    private TextViewBindingAdapter() {
    }

    /** The view's text as a String: what a two-way text binding writes back. */
    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /**
     * Sets the text only when it differs from the shown text, so the cursor and a watcher are left
     * alone when a model value comes back unchanged. Null clears the text.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned) {
            if (text.equals(oldText)) {
                return;
            }
        } else if (!haveContentsChanged(text, oldText)) {
            return;
        }
        view.setText(text);
    }

    /**
     * Replaces the watcher an earlier call set on {@code view} with one that calls the given
     * callbacks; {@code textAttrChanged} is told on every text change. All null removes it.
     */
    public static void setTextWatcher(TextView view, final BeforeTextChanged before,
            final OnTextChanged on, final AfterTextChanged after,
            final InverseBindingListener textAttrChanged) {
        TextWatcher newValue;
        if (before == null && on == null && after == null && textAttrChanged == null) {
            newValue = null;
        } else {
            newValue = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int afterCount) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, afterCount);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int beforeCount, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, beforeCount, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        Object oldValue = view.getTag(TEXT_WATCHER_TAG_KEY);
        view.setTag(TEXT_WATCHER_TAG_KEY, newValue);
        if (oldValue instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) oldValue);
        }
        if (newValue != null) {
            view.addTextChangedListener(newValue);
        }
    }

    private static boolean haveContentsChanged(CharSequence str1, CharSequence str2) {
        if ((str1 == null) != (str2 == null)) {
            return true;
        } else if (str1 == null) {
            return false;
        }
        int length = str1.length();
        if (length != str2.length()) {
            return true;
        }
        for (int i = 0; i < length; i++) {
            if (str1.charAt(i) != str2.charAt(i)) {
                return true;
            }
        }
        return false;
    }

    /** {@code android:beforeTextChanged}: as {@link TextWatcher#beforeTextChanged}. */
    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    /** {@code android:onTextChanged}: as {@link TextWatcher#onTextChanged}. */
    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    /** {@code android:afterTextChanged}: as {@link TextWatcher#afterTextChanged}. */
    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}
