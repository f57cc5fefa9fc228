/*
 * Sends game lifecycle events to the TurboAgent attribution library and to the backend's
 * TOUTIAO_UP_DATE endpoint. initLogReport first obtains a device identifier and then configures
 * TurboAgent. On Android 10 and later this is the OAID from MDIDHelper; on older versions it is
 * the IMEI when READ_PHONE_STATE is granted, or an empty string otherwise. Install, registration
 * and pay events are first posted to the backend, and the matching TurboAgent call depends on the
 * reply. Every backend post from this class carries mAdId as ad_id.
 */
package com.eltator.report.kuaishou;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.kwai.monitor.log.OAIDProxy;
import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;
import com.eltator.game.sdk.TWPayParams;
import com.eltator.game.sdk.TWSDK;
import com.eltator.game.sdk.utils.TWHttpUtils;
import com.eltator.gamesdk.base.CommonFunctionUtils;
import com.eltator.gamesdk.net.http.Callback;
import com.eltator.gamesdk.net.http.TwHttpUtils;
import com.eltator.gamesdk.net.model.BaseData;
import com.eltator.gamesdk.net.model.GetRegPayDayBean;
import com.eltator.gamesdk.net.service.BaseService;
import com.eltator.gamesdk.net.status.TwBaseInfo;
import com.eltator.gamesdk.statistics.util.Util;
import com.eltator.gamesdk.utils.MDIDHelper;
import com.eltator.gamesdk.utils.SPUtils;
import com.eltator.gamesdk.utils.TwUtils;
import com.eltator.report.base.AbstractReport;

import org.json.JSONObject;

/**
 * @Description: 快手
 * <p>
 * 配置项：
 * android:name="kuaishou_appid"
 * android:value="123456"
 * <p>
 * android:name="kuaishou_appname"
 * android:value="游戏名称"
 * <p>
 * 接入方式：
 * 1.SDK 方式
 * 2.HTTP API
 */
public class KuaishouReport extends AbstractReport {
    private static final String TAG = "eltator." + KuaishouReport.class.getSimpleName();

    /**
     * Fixed ad_id value attached to every backend post this class makes.
     */
    private String mAdId = "17";

    /**
     * 调用TurboAgent.init初始化
     */
    private void init(final String oaid, Application context) {
        // oaid here may be an OAID, an IMEI, or an empty string, depending on which path of
        // initLogReport led here.
        Log.e(TAG, "kuaishou oaid = " + oaid);
        // Looks the ids up as string resources first; a result above zero means the resource
        // exists.
        int appidId = TwUtils.addRInfo(context, "string", "kuaishou_appid");
        int appNameId = TwUtils.addRInfo(context, "string", "kuaishou_appname");

        String strChannel = CommonFunctionUtils.getSiteId(context);
        String strAppId = "";
        String strAppName = "";

        // String resources are used only when both exist. Otherwise both values come from manifest
        // meta-data, and the app id is appended to "" so that a numeric meta-data value becomes
        // text.
        if (appidId > 0 && appNameId > 0) {
            strAppId = context.getString(appidId);
            strAppName = context.getString(appNameId);
        } else {
            strAppId = TWHttpUtils.getObjectFromMateData(context, "kuaishou_appid") + "";
            strAppName = TWHttpUtils.getStringFromMateData(context, "kuaishou_appname");
        }

        // If either value is empty, TurboAgent is never initialised, yet the later TurboAgent
        // calls in this class still run.
        if (TextUtils.isEmpty(strAppId)
                || TextUtils.isEmpty(strAppName)) {
            Log.e(TAG, "LogReportSDK args is null");
            return;
        }

        // The site id serves as the channel. The OAID proxy returns the captured oaid string
        // as-is, so an empty identifier is passed through unchanged.
        TurboConfig turboConfig = TurboConfig.TurboConfigBuilder.create(context)
                .setAppId(strAppId)
                .setAppName(strAppName)
                .setAppChannel(strChannel)
                .setOAIDProxy(new OAIDProxy() {
                    @Override
                    public String getOAID() {
                        return oaid;
                    }
                }).setEnableDebug(true)
                .build();

        TurboAgent.init(turboConfig);
    }

    /**
     * 接入方式：http API
     */
    private void postEltaTor(String type, String strExt) {
        // Fire-and-forget post with no callback; it is used only after a pay reply to echo the
        // order id back to the backend.
        TwHttpUtils.getInstance()
                .post()
                .url(BaseService.TOUTIAO_UP_DATE)
                .addDo(type)
                .addParams("ad_id", mAdId)
                .addParams("ext", strExt)
                .build()
                .execute();
    }

    @Override
    public void initLogReport(final Application context) {
        super.initLogReport(context);

        // Build.VERSION_CODES.Q is API 29; on those devices the identifier comes from MDIDHelper
        // instead of TelephonyManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MDIDHelper mdidHelper = new MDIDHelper(context, new MDIDHelper.MDIDCallBack() {
                @Override
                public void MDIDValid(String oaId, String vaid, String aaid) {
                    // init runs inside the MDID callback, so TurboAgent is configured
                    // asynchronously, and only if MDIDHelper calls back.
                    init(oaId, context);
                }
            });

            mdidHelper.getDeviceIds(context);
        } else {
            // Without the permission, init still runs with an empty id, so configuration does not
            // depend on the grant.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                Log.e("eltator", "kuaishou READ_PHONE_STATE no permission");
                init("", context);
                return;
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // tm.getDeviceId() requires READ_PHONE_STATE, which the check above has confirmed
                // on this path.
                init(tm.getDeviceId(), context);
            } else {
                init("", context);
            }
        }
    }

    @Override
    public void onCreateReport(final Activity activity, Bundle savedInstanceState) {
        super.onCreateReport(activity, savedInstanceState);

        Log.i(TAG, "kuaishou onCreateReport");
        // A non-empty "install" preference means a previous install post got ret 1; while it is
        // empty, every onCreateReport posts again.
        String isInstall = (String) SPUtils.get(activity, "install", "");
        if (TextUtils.isEmpty(isInstall)) {
            String strExt = Util.getDeviceParams(activity);
            TwHttpUtils.getInstance()
                    .post()
                    .url(BaseService.TOUTIAO_UP_DATE)
                    .addDo("install")
                    .addParams("ad_id", mAdId)
                    .addParams("ext", strExt)
                    .build()
                    .execute(new Callback<BaseData>(BaseData.class) {
                        @Override
                        protected void onError(int code, String message) {
                            // Activation is reported to TurboAgent even when the install post
                            // fails, so onAppActive fires on every create whatever the outcome.
                            TurboAgent.onAppActive();
                        }

                        @Override
                        protected void onNext(BaseData baseData) {
                            if (baseData.getRet() == 1) {
                                // The flag is stored only on ret 1, so a rejected install report
                                // is retried on the next launch.
                                SPUtils.put(activity, "install", "install");
                            }
                            TurboAgent.onAppActive();
                        }
                    });

        } else {
            TurboAgent.onAppActive();
        }
    }

    @Override
    public void onExtension(JSONObject jsonObject) {
        //快手测试使用
        if (jsonObject.has("isTest")) {
            // Test hook: when isTest is true, a fixed payment of 1.00 goes straight to TurboAgent
            // with no backend call.
            boolean isTest = jsonObject.optBoolean("isTest");
            if (isTest) {
                //isTest  为true 时直接调用 快手 的  onPay 方法
                TurboAgent.onPay(1.00);
            }
        }
    }

    /**
     * 游戏用户登录上报，用户注册上报
     *
     * @param loginWay  登录方式
     * @param loginAcct 账号名称
     */
    @Override
    public void onLoginReport(String loginWay, String loginAcct) {
        super.onLoginReport(loginWay, loginAcct);
        Log.i(TAG, "kuaishou onLoginReport");
        String strExt = "";
        // ext is the logged-in user name when a login result exists, otherwise an empty string.
        if (TwBaseInfo.gTwLoginReturn != null && !TextUtils.isEmpty(TwBaseInfo.gTwLoginReturn.getUname())) {
            strExt = TwBaseInfo.gTwLoginReturn.getUname();
        }

        TwHttpUtils.getInstance()
                .post()
                .url(BaseService.TOUTIAO_UP_DATE)
                .addDo("game_reg")
                .addParams("ad_id", mAdId)
                .addParams("ext", strExt)
                .build()
                .execute(new Callback<BaseData>(BaseData.class) {
                    @Override
                    protected void onError(int code, String message) {

                    }

                    @Override
                    protected void onNext(BaseData baseData) {
                        // TurboAgent registration fires only when the backend answers game_reg
                        // with ret 1; errors are ignored and nothing is retried.
                        if (baseData.getRet() == 1) {
                            TurboAgent.onRegister();
                            Log.i(TAG, "kuaishou onRegister 上报成功");
                        }
                    }
                });
    }

    /**
     * 下单时调用
     */
    @Override
    public void onOrderReport(TWPayParams payParams, Object... o) {
        super.onOrderReport(payParams, o);

        Log.i(TAG, "kuaishou onOrderReport");
    }

    @Override
    public void onPauseReport() {
        super.onPauseReport();
        // Uses the SDK's stored context rather than an activity passed in; onResumeReport uses the
        // same context.
        TurboAgent.onPagePause(TWSDK.getInstance().getContext());
    }

    /**
     * 支付上报
     */
    @Override
    public void onPayReport(final TWPayParams payParams, String account, boolean isSuccess) {
        super.onPayReport(payParams, account, isSuccess);
        Log.i(TAG, "kuaishou onPayReport");
        // Only successful payments with parameters are reported; failed or missing ones send
        // nothing.
        if (payParams != null && isSuccess) {
            TwHttpUtils.getInstance()
                    .post()
                    .url(BaseService.TOUTIAO_UP_DATE)
                    .addDo("getRegPayDay")
                    .addParams("ad_id", mAdId)
                    .addParams("ext", payParams.getOrderID())
                    .addParams("money", payParams.getPrice() + "")
                    .addParams("uname", TwBaseInfo.gTwLoginReturn.getUname() + "")
                    .build()
                    .execute(new Callback<GetRegPayDayBean>(GetRegPayDayBean.class) {
                        @Override
                        protected void onError(int code, String message) {

                        }

                        @Override
                        protected void onNext(GetRegPayDayBean getRegPayDayBean) {
                            if (getRegPayDayBean == null) {
                                return;
                            }
                            try {
                                if (getRegPayDayBean.getRet() == 1) {
                                    // The amount sent to TurboAgent comes from the backend reply,
                                    // not from payParams.getPrice(). For example, a reply money of
                                    // "6.00" becomes onPay(6.0). A non-numeric value is caught,
                                    // which skips onPay.
                                    TurboAgent.onPay(Double.valueOf(getRegPayDayBean.getData().getMoney()));
                                    Log.i(TAG, "kuaishou onPay  onPay上报成功");
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                            // Runs for every non-null reply, whether ret is 1 or not and whether
                            // parsing succeeded, posting the "pay" action with the order id.
                            postEltaTor("pay", payParams.getOrderID());
                        }
                    });
        }
    }

    @Override
    public void onResumeReport() {
        super.onResumeReport();
        TurboAgent.onPageResume(TWSDK.getInstance().getContext());
    }

    /**
     * 2 角色创建
     * 4 角色升级
     */
    @Override
    public void onUserInfoReport(String eventName, String serverId, String serverName, String roleId, String roleType, String roleName, String roleLevel, String uid, Object... extras) {
        super.onUserInfoReport(eventName, serverId, serverName, roleId, roleType, roleName, roleLevel, uid, extras);
        Log.i(TAG, "onUserInfoReport dataType = " + eventName);
        // Event "2" sends role creation with the role name, and event "4" sends a level-up with
        // roleLevel parsed as an int, so "35" becomes 35. Any other code is ignored.
        if (!TextUtils.isEmpty(eventName)) {
            if (eventName.equals("2")) {
                TurboAgent.onGameCreateRole(roleName);
            } else if (eventName.equals("4")) {
                //角色升级
                TurboAgent.onGameUpgradeRole(Integer.parseInt(roleLevel));
            }
        }
    }

}
