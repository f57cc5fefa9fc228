/*
 * Reads the app's own version name and two manifest meta-data entries, agent_id and site_id, as
 * strings.
 */
package com.eltator.gamesdk.base;

import android.content.Context;
import android.content.pm.PackageManager;

import com.eltator.game.sdk.utils.TWHttpUtils;

public class CommonFunctionUtils {

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Failure gives an empty string here, while getAgentId and getSiteId give null when
            // their entry is missing.
            return "";
        }
    }

    public static String getAgentId(Context context) {
        // A numeric meta-data value comes back as text through TWHttpUtils, so 1 becomes "1".
        return TWHttpUtils.getStringFromMateData(context, "agent_id");
    }

    public static String getSiteId(Context context) {
        return TWHttpUtils.getStringFromMateData(context, "site_id");
    }
}
