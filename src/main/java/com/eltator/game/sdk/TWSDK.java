/*
 * Process-wide singleton holding one Context set from outside. getContext gives null until
 * setContext is called, and each later call replaces the value.
 */
package com.eltator.game.sdk;

import android.content.Context;

public class TWSDK {
    private static final TWSDK INSTANCE = new TWSDK();

    private Context context;

    public static TWSDK getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
