/*
 * Looks up a resource id of the given type and name in the app's own package; getIdentifier gives
 * 0 when there is none.
 */
package com.eltator.gamesdk.utils;

import android.content.Context;

public class TwUtils {

    public static int addRInfo(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
