/*
 * Reads and writes named strings and ints in one private preferences file that every caller
 * shares. Writes use apply, so they change the in-memory values at once and reach disk in the
 * background.
 */
package com.lantanor.huamaopay.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's saved values (session, login flag, user) in one preferences file.
 */
public class SharedPreferenceUtil {

    private static final String FILE_NAME = "huamaopay";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setSharedStringData(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getSharedStringData(Context context, String key) {
        // An unknown key reads back as an empty string, not null.
        return getPreferences(context).getString(key, "");
    }

    public static void setSharedIntData(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static int getSharedIntData(Context context, String key) {
        // An unknown key reads back as 0.
        return getSharedIntData(context, key, 0);
    }

    public static int getSharedIntData(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void clearAll(Context context) {
        // Clearing removes every key in the file, the saved session included.
        getPreferences(context).edit().clear().apply();
    }
}
