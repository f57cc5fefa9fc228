/*
 * Immutable holder of a user name, the type kept in TwBaseInfo.gTwLoginReturn.
 */
package com.eltator.gamesdk.net.model;

public class TwLoginReturn {
    private final String uname;

    public TwLoginReturn(String uname) {
        this.uname = uname;
    }

    public String getUname() {
        return uname;
    }
}
