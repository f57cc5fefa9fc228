/*
 * Drives KuaishouReport against the report server in stubs and the logging TurboAgent in stubs.
 * The tests check which TurboAgent calls are logged and which form posts reach the server for each
 * hook. setUp starts a fresh server, sets the Android ID, a login name and the TWSDK context;
 * tearDown stops the server. Server answers come back on the main looper, so tests that depend on
 * them wait with await.
 */
package com.eltator.report.kuaishou;

import static com.eltator.TestSupport.await;
import static com.eltator.TestSupport.messages;
import static com.eltator.TestSupport.startReportServer;
import static com.eltator.TestSupport.turboCalls;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.provider.Settings;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.eltator.game.sdk.TWPayParams;
import com.eltator.game.sdk.TWSDK;
import com.eltator.gamesdk.net.model.TwLoginReturn;
import com.eltator.gamesdk.net.status.TwBaseInfo;
import com.eltator.gamesdk.utils.SPUtils;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import reportserver.ReportServer;

@RunWith(RobolectricTestRunner.class)
public class KuaishouReportTest {
    /**
     * The tag whose lines the tests expect KuaishouReport to log, read through messages().
     */
    private static final String TAG = "eltator.KuaishouReport";

    private final Application app = RuntimeEnvironment.getApplication();
    private final KuaishouReport report = new KuaishouReport();
    private ReportServer server;

    @Before
    public void setUp() throws Exception {
        server = startReportServer();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-1");
        TwBaseInfo.gTwLoginReturn = new TwLoginReturn("alice");
        TWSDK.getInstance().setContext(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void initLogReportInitsTurboAgentFromTheManifestWithTheDevicesOaid() {
        final String[] oaid = new String[1];
        // MdidSdkHelper in stubs answers at once with one OAID per process, so this reads the
        // value init is expected to pass on.
        MdidSdkHelper.InitSdk(app, false, (isSupport, supplier) -> oaid[0] = supplier.getOAID());

        report.initLogReport(app);

        // The next test removes kuaishou_appid and kuaishou_appname from the meta-data to skip
        // init, so appId and appName are tied to those entries.
        assertEquals(singletonList("init appId=123456 appName=H5 Demo channel=917 oaid=" + oaid[0]), turboCalls());
    }

    @Test
    public void initLogReportWithoutKuaishouMetaDataSkipsInit() {
        // Edits the package's meta-data bundle in place through the shadow package manager, so the
        // report reads it without the two entries.
        Bundle metaData = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        metaData.remove("kuaishou_appid");
        metaData.remove("kuaishou_appname");

        report.initLogReport(app);

        // Without those entries a log line is expected and no TurboAgent call at all.
        assertTrue(messages(TAG).contains("LogReportSDK args is null"));
        assertTrue(turboCalls().isEmpty());
    }

    @Test
    public void userInfoReportsRoleCreationAndUpgradeOnly() {
        // "2" should report role creation with the role name, "4" the upgrade with level 12 as an
        // int, and "3" nothing.
        report.onUserInfoReport("2", "s1", "S1", "r1", "mage", "Hero", "1", "42");
        report.onUserInfoReport("4", "s1", "S1", "r1", "mage", "Hero", "12", "42");
        report.onUserInfoReport("3", "s1", "S1", "r1", "mage", "Hero", "12", "42");

        assertEquals(asList("onGameCreateRole Hero", "onGameUpgradeRole 12"), turboCalls());
    }

    @Test
    public void resumeAndPauseReachTurboAgentWithTheSdksContext() {
        report.onResumeReport();
        report.onPauseReport();

        // The expected context is app, set into TWSDK in setUp, and its toString appears in the
        // logged line.
        assertEquals(asList("onPageResume " + app, "onPagePause " + app), turboCalls());
    }

    @Test
    public void extensionPaysOneOnlyWhenIsTestIsTrue() throws Exception {
        // Only the isTest true call should pay, with an amount of 1 that logs as the double 1.0.
        report.onExtension(new JSONObject("{\"isTest\":false}"));
        report.onExtension(new JSONObject("{\"isTest\":true}"));

        assertEquals(singletonList("onPay 1.0"), turboCalls());
    }

    @Test
    public void createReportPostsInstallOnceAndActivatesEachTime() throws Exception {
        // An activity that is built but not created is enough to serve as the Context for the
        // stored install flag.
        Activity activity = Robolectric.buildActivity(Activity.class).get();

        report.onCreateReport(activity, null);
        // Waits until the first create is fully handled, so the second call comes after the
        // install flag has been stored.
        await(() -> turboCalls().contains("onAppActive"));
        // The second create is expected to post nothing but still log onAppActive.
        report.onCreateReport(activity, null);

        assertEquals("install", SPUtils.get(activity, "install", ""));
        // ext is expected to carry the Android ID from setUp; ad_id is not set by this test.
        assertEquals("[{do=install, ad_id=17, ext=device-1}]", server.posts.toString());
        assertEquals(asList("onAppActive", "onAppActive"), turboCalls());
    }

    @Test
    public void loginReportPostsGameRegAndRegistersOnRetOne() throws Exception {
        report.onLoginReport("account", "alice");
        // The server in stubs answers game_reg with ret 1, and onRegister is expected to follow;
        // ext carries the account passed in.
        await(() -> turboCalls().contains("onRegister"));

        assertEquals("[{do=game_reg, ad_id=17, ext=alice}]", server.posts.toString());
    }

    @Test
    public void withTheServerDownCreateLeavesTheFlagEmptyAndActivatesAndLoginDoesNotRegister() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // With the server stopped, each post fails before a status is read, so TwHttpUtils logs
        // one warning per post and onError gets -1.
        server.stop();

        report.onCreateReport(activity, null);
        report.onLoginReport("account", "alice");
        // Two TwHttpUtils warnings show that both failed posts have been handled on the main
        // thread.
        await(() -> messages("eltator.TwHttpUtils").size() == 2);

        // A failed install post is expected to leave the flag empty and still log onAppActive,
        // with no onRegister after the failed game_reg.
        assertEquals("", SPUtils.get(activity, "install", ""));
        assertEquals(singletonList("onAppActive"), turboCalls());
    }

    @Test
    public void payReportSendsTheServersMoneyToTurboAgentThenPostsPay() throws Exception {
        // Price 6 is expected as money=6 in the getRegPayDay post. The server in stubs echoes it
        // back as data.money, and onPay is expected with 6.0.
        report.onPayReport(new TWPayParams("order-1", 6), "alice", true);
        // Waits for both posts before checking; the expected order is getRegPayDay first, then
        // pay.
        await(() -> server.posts.size() == 2);

        assertEquals(singletonList("onPay 6.0"), turboCalls());
        assertEquals("[{do=getRegPayDay, ad_id=17, ext=order-1, money=6, uname=alice},"
                + " {do=pay, ad_id=17, ext=order-1}]", server.posts.toString());
    }

    @Test
    public void failedPaymentAndOrderReportPostNothing() throws Exception {
        report.onPayReport(new TWPayParams("order-2", 6), "alice", false);
        report.onOrderReport(new TWPayParams("order-2", 6));
        // Nothing should happen, so there is nothing to await; the fixed pause gives any stray
        // post time to arrive.
        Thread.sleep(200);

        // onOrderReport is expected only to log a line, with no post and no TurboAgent call.
        assertTrue(messages(TAG).contains("kuaishou onOrderReport"));
        assertTrue(server.posts.isEmpty());
        assertTrue(turboCalls().isEmpty());
    }
}
