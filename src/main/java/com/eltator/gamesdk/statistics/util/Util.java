/*
 * Returns the device's Android ID setting, or an empty string when that setting has no value.
 */
package com.eltator.gamesdk.statistics.util;

import android.content.Context;
import android.provider.Settings;

public class Util {

    public static String getDeviceParams(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }
}
