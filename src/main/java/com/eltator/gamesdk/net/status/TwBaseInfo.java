/*
 * Process-wide mutable globals with no synchronization; all three stay null until something
 * assigns them.
 */
package com.eltator.gamesdk.net.status;

import android.content.Context;

import com.eltator.gamesdk.net.model.TwLoginReturn;

public class TwBaseInfo {
    public static String gAppId;
    public static Context gContext;
    public static TwLoginReturn gTwLoginReturn;
}
