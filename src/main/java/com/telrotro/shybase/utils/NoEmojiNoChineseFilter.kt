package com.telrotro.shybase.utils

import android.text.InputFilter
import android.text.Spanned

/** An input filter that drops emoji and Chinese characters from what is typed or pasted. */
class NoEmojiNoChineseFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = StringBuilder()
        var i = start
        while (i < end) {
            // Walks by code point, so a surrogate pair, as most emoji are, is kept or dropped
            // whole.
            val cp = Character.codePointAt(source, i)
            if (!isEmoji(cp) && Character.UnicodeScript.of(cp) != Character.UnicodeScript.HAN) kept.appendCodePoint(cp)
            i += Character.charCount(cp)
        }
        // null keeps the input as it is.
        return if (kept.length == end - start) null else kept
    }

    /**
     * The symbol and dingbat blocks, everything from U+1F000 up, the zero-width joiner, variation
     * selectors and the keycap mark, so the pieces of combined emoji go too.
     */
    private fun isEmoji(cp: Int): Boolean =
        cp >= 0x1F000 || cp in 0x2600..0x27BF || cp in 0x2B00..0x2BFF || cp == 0x200D || cp in 0xFE00..0xFE0F || cp == 0x20E3
}
