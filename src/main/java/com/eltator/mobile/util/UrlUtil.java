/*
 * Builds the in-game H5 page URL for a logged-in user: the app id, user name and id, session
 * token, app version, device id, brand, OS version, network type, and agent and site ids are each
 * URL-encoded as UTF-8 and appended as query parameters to the inGame.php path under
 * BaseService.www, with the device model added last. As a side effect, each call overwrites the
 * shared static BaseService.INGAME.
 */
package com.eltator.mobile.util;

import android.util.Log;

import com.eltator.game.sdk.verify.TwUser;
import com.eltator.gamesdk.base.CommonFunctionUtils;
import com.eltator.gamesdk.net.service.BaseService;
import com.eltator.gamesdk.net.status.TwBaseInfo;
import com.eltator.gamesdk.statistics.util.Util;
import com.eltator.gamesdk.utils.SystemUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlUtil {

    public static String getUrl(TwUser twUser) {
        // kdVersion and os are fixed literals and are not passed through encode; every other value
        // goes through encode.
        String params = "appid=" + encode(TwBaseInfo.gAppId) + "&uname=" + encode(twUser.getUsername()) + "&uid=" +
                encode(twUser.getUserID()) + "&sessionid=" + encode(twUser.getToken()) + "&version=" + encode(CommonFunctionUtils.getVersionName(TwBaseInfo.gContext)) + "&kdVersion=1.8.1" +
                "&os=android&imei=" + encode(Util.getDeviceParams(TwBaseInfo.gContext)) + "&devicebrand=" + encode(SystemUtil.getDeviceBrand()) +
                "&system_version=" + encode(SystemUtil.getSystemVersion()) + "&mnos=" + encode(SystemUtil.getNetwordType(TwBaseInfo.gContext)) +
                "&agent_id=" + encode(CommonFunctionUtils.getAgentId(TwBaseInfo.gContext)) + "&site_id=" + encode(CommonFunctionUtils.getSiteId(TwBaseInfo.gContext));
        // Rebuilt from BaseService.www on every call, so a change to www takes effect on the next
        // URL built.
        BaseService.INGAME = BaseService.www + "/api/h5/inGame.php?";
        String gameUrl = BaseService.INGAME + params;
        // Unlike encode, which throws, a failure to encode the model leaves it empty, so the URL
        // ends with "&model=".
        String model = "";
        try {
            model = URLEncoder.encode(SystemUtil.getSystemModel(), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            Log.i("eltator", "gameUrl编码异常");
        }
        gameUrl = gameUrl + "&model=" + model;
        Log.i("eltator", "the gameUrl is " + gameUrl);
        return gameUrl;
    }

    /**
     * String.valueOf turns a null value into the text "null", so a missing field still yields a
     * well-formed parameter instead of failing.
     */
    private static String encode(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
