// Stand-in for Kuaishou's ad-attribution SDK, which is not served: each call is logged under the tag
// "TurboAgent", so that runs and tests see what reached it. Nothing is sent anywhere.
package com.kwai.monitor.log;

import android.content.Context;
import android.util.Log;

public class TurboAgent {
    private static final String TAG = "TurboAgent";

    public static void init(TurboConfig config) {
        Log.i(TAG, "init appId=" + config.appId + " appName=" + config.appName + " channel=" + config.appChannel
                + " oaid=" + config.oaidProxy.getOAID());
    }

    public static void onAppActive() {
        Log.i(TAG, "onAppActive");
    }

    public static void onRegister() {
        Log.i(TAG, "onRegister");
    }

    public static void onPay(double money) {
        Log.i(TAG, "onPay " + money);
    }

    public static void onGameCreateRole(String roleName) {
        Log.i(TAG, "onGameCreateRole " + roleName);
    }

    public static void onGameUpgradeRole(int level) {
        Log.i(TAG, "onGameUpgradeRole " + level);
    }

    public static void onPageResume(Context context) {
        Log.i(TAG, "onPageResume " + context);
    }

    public static void onPagePause(Context context) {
        Log.i(TAG, "onPagePause " + context);
    }
}
