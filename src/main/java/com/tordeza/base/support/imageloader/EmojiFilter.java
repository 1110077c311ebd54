/*
 * Input filter that rejects any inserted text containing a character from three fixed Unicode
 * ranges. It drops the whole insertion, not just the matching characters, and leaves other edits
 * unchanged.
 */
package com.tordeza.base.support.imageloader;

import android.text.InputFilter;
import android.text.Spanned;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiFilter implements InputFilter {
    public static ChangeQuickRedirect changeQuickRedirect;

    Pattern pattern;

    public EmojiFilter() {
        // The pattern is compiled once per filter instance and reused for every edit.
        pattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{source, start, end, dest, dstart, dend},
                this, changeQuickRedirect, false, 1946)) {
            return (CharSequence) PatchProxy.accessDispatch(new Object[]{source, start, end, dest, dstart, dend},
                    this, changeQuickRedirect, false, 1946);
        }

        // The matcher scans all of source, not only the start to end slice, so a match anywhere in
        // it counts.
        Matcher emojiMatcher = pattern.matcher(source);

        // Under the InputFilter contract, returning an empty string discards the insertion, and
        // returning null below keeps the proposed text unchanged.
        if (emojiMatcher.find()) {
            return "";
        }
        return null;
    }
}
