/*
 * Gson target for the common answer field ret, which stays 0 when the answer lacks it.
 */
package com.eltator.gamesdk.net.model;

public class BaseData {
    private int ret;

    public int getRet() {
        return ret;
    }
}
