/*
 * Reads entries from the application's manifest meta-data. The object form keeps the stored type,
 * and the string form turns it into text, so a number entry 5 comes back as "5".
 */
package com.eltator.game.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class TWHttpUtils {

    /**
     * The application meta-data value as the manifest stores it (a number stays a number), null when absent.
     */
    public static Object getObjectFromMateData(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            // Callers get null here, the same as for a missing key or a missing bundle, so they
            // cannot tell these cases apart.
            return null;
        }
    }

    public static String getStringFromMateData(Context context, String key) {
        Object value = getObjectFromMateData(context, key);
        // A missing value stays null instead of becoming the text "null".
        return value == null ? null : value.toString();
    }
}
