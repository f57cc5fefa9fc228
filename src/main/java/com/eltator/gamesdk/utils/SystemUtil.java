/*
 * Reads the device brand, model and Android release from Build, and the type name of the active
 * network.
 */
package com.eltator.gamesdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

public class SystemUtil {

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getNetwordType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and having no active network both lead to an empty string
        // rather than null.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // The type name is a label such as "WIFI" or "MOBILE"; UrlUtilTest expects it as the mnos
        // parameter.
        return info == null ? "" : info.getTypeName();
    }
}
