/*
 * Converts a string to lowercase pinyin by trimming it, converting each char with the Pinyin
 * library, and joining the results. A set patchRedirect can take over the call first.
 */
package com.tordeza.tools;

import com.github.promeg.pinyinhelper.Pinyin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 将汉字转换为小写拼音
 */

public class PinyinUtils {

    public static ChangeQuickRedirect patchRedirect;

    public static String convertToPinyin(String inputString) {
        if (patchRedirect != null && PatchProxy.isSupport(new Object[]{inputString}, null, patchRedirect, true, 6242)) {
            return (String) PatchProxy.accessDispatch(new Object[]{inputString}, null, patchRedirect, true, 6242);
        }
        // A null input throws NullPointerException here, unless patchRedirect handled the call.
        char[] chars = inputString.trim().toCharArray();
        StringBuilder outStr = new StringBuilder("");
        for (char pin : chars) {
            outStr.append(Pinyin.toPinyin(pin));
        }
        // Lowercasing is applied once, to the whole joined result, rather than to each char's
        // output.
        return outStr.toString().toLowerCase();
    }
}
