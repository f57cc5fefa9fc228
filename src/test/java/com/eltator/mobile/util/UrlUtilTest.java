/*
 * Checks that UrlUtil.getUrl builds the in-game address from the user, the SDK globals and device
 * facts, with every value form-encoded.
 */
package com.eltator.mobile.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.provider.Settings;

import com.eltator.game.sdk.verify.TwUser;
import com.eltator.gamesdk.net.service.BaseService;
import com.eltator.gamesdk.net.status.TwBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class UrlUtilTest {

    @Test
    public void getUrlBuildsTheInGameAddressFromUserSdkManifestAndDevice() {
        Application app = RuntimeEnvironment.getApplication();
        // The Android ID is expected in the address as the imei parameter.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Written by reflection into the active network info, so the expected mnos value is
        // MOBILE.
        ReflectionHelpers.setField(connectivity.getActiveNetworkInfo(), "mTypeName", "MOBILE");
        // Brand and model contain spaces to check the + encoding, as in Model+8+Pro.
        ShadowBuild.setBrand("Brand 1");
        ShadowBuild.setModel("Model 8 Pro");
        TwBaseInfo.gAppId = "1001";
        TwBaseInfo.gContext = app;
        BaseService.www = "http://h5.example";

        // The name "al & ice" checks encoding: & must come out as %26 and each space as +.
        String url = UrlUtil.getUrl(new TwUser("42", "al & ice", "token-1"));

        // version, kdVersion, agent_id and site_id are not set by this test, and system_version is
        // read from Build so it matches any SDK level.
        assertEquals("http://h5.example/api/h5/inGame.php?appid=1001&uname=al+%26+ice&uid=42&sessionid=token-1"
                + "&version=1.4.9&kdVersion=1.8.1&os=android&imei=device-1&devicebrand=Brand+1"
                + "&system_version=" + Build.VERSION.RELEASE + "&mnos=MOBILE&agent_id=1&site_id=917"
                + "&model=Model+8+Pro", url);
    }
}
