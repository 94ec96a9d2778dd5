/* Stand-in, maker's common library: settings. */
package com.viterbi.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtil {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("vtb_config", Context.MODE_PRIVATE);
    }

    public static boolean getArgeePrivacy(Context context) {
        return sp(context).getBoolean("agree_privacy", false);
    }

    public static void setArgeePrivacy(Context context, boolean agree) {
        sp(context).edit().putBoolean("agree_privacy", agree).apply();
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }
}
