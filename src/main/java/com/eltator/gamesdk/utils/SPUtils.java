/*
 * Stores and reads string values in one private SharedPreferences file named eltator_sdk.
 */
package com.eltator.gamesdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SPUtils {
    private static final String FILE_NAME = "eltator_sdk";

    public static Object get(Context context, String key, Object defaultObject) {
        // The default is cast to String, so it must be a String or null; the stored value is
        // returned as a String.
        return preferences(context).getString(key, (String) defaultObject);
    }

    public static void put(Context context, String key, Object object) {
        // Every value is saved as its text, so 12 becomes "12" and null becomes "null". apply
        // updates memory at once and writes to disk in the background.
        preferences(context).edit().putString(key, String.valueOf(object)).apply();
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
