/*
 * Gives EmojiManager a single category, Smileys, with one emoji in it, and leaves text untouched
 * when asked to swap emoji for images.
 */
package com.telrotro.app;

import android.content.Context;
import android.text.Spannable;

import com.vanniktech.emoji.Emoji;
import com.vanniktech.emoji.EmojiCategory;
import com.vanniktech.emoji.EmojiProvider;
import com.vanniktech.emoji.EmojiReplacer;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The emoji set of the chat's emoji views (vanniktech's EmojiManager needs one installed): the
 * system font draws emoji, so no text is replaced with images.
 */
public class SystemEmojiProvider implements EmojiProvider, EmojiReplacer {
    /**
     * One shared instance serves every category object. It is its own base and has no variants, so
     * no alternative forms are offered, and its only shortcode is grinning.
     */
    private static final Emoji SMILE = new Emoji() {
        @Override
        public Emoji getBase() {
            return this;
        }

        @Override
        public String getUnicode() {
            return "\uD83D\uDE00";
        }

        @Override
        public List<String> getShortcodes() {
            return Collections.singletonList("grinning");
        }

        @Override
        public List<Emoji> getVariants() {
            return Collections.emptyList();
        }
    };

    @Override
    public EmojiCategory[] getCategories() {
        // A new array and a new anonymous category are built on each call, but both point at the
        // same SMILE.
        return new EmojiCategory[]{new EmojiCategory() {
            @Override
            public List<Emoji> getEmojis() {
                return Collections.singletonList(SMILE);
            }

            @Override
            public Map<String, String> getCategoryNames() {
                return Collections.singletonMap("en", "Smileys");
            }
        }};
    }

    @Override
    public void release() {
    }

    /**
     * Does nothing with text or fallback, so the Spannable keeps its characters and gains no image
     * spans.
     */
    @Override
    public void replaceWithImages(Context context, Spannable text, float emojiSize, EmojiReplacer fallback) {
    }
}
