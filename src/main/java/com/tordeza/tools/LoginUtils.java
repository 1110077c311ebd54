package com.tordeza.tools;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Local login state. clearLoginData forgets the keys AppHelper.logout forgets from the
 * SharedPreferences file "TordeZa", without the server logout that AppHelper.logout also sends.
 */
public class LoginUtils {

    public static void clearLoginData(Context context) {
        SharedPreferences.Editor editor = context.getApplicationContext().getSharedPreferences("TordeZa", Context.MODE_PRIVATE).edit();
        editor.remove("account_name");
        editor.remove("password");
        editor.remove("userId");
        editor.remove("userName");
        editor.remove("userAvatar");
        editor.remove("unfinished_examination");
        editor.remove("unfinished_num");
        editor.commit();
    }
}
