package com.eltator.gamesdk.net.service;

public class BaseService {
    /** The report server; by default the stand-in in stubs/ on this machine. */
    public static String www = "http://localhost:8088";
    /**
     * INGAME and TOUTIAO_UP_DATE are built from www once, when the class loads, so a later change
     * to www leaves them unchanged.
     */
    public static String INGAME = www + "/api/h5/inGame.php?";
    public static String TOUTIAO_UP_DATE = www + "/api/toutiao/upDate.php";
}
