/*
 * Base of the report adapters. Every lifecycle, login, order, payment and role hook has an empty
 * body, so a subclass overrides only the events it reports and the others do nothing.
 */
package com.eltator.report.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.eltator.game.sdk.TWPayParams;

import org.json.JSONObject;

public abstract class AbstractReport {

    public void initLogReport(Application context) {
    }

    public void onCreateReport(Activity activity, Bundle savedInstanceState) {
    }

    public void onResumeReport() {
    }

    public void onPauseReport() {
    }

    public void onExtension(JSONObject jsonObject) {
    }

    public void onLoginReport(String loginWay, String loginAcct) {
    }

    public void onOrderReport(TWPayParams payParams, Object... o) {
    }

    public void onPayReport(TWPayParams payParams, String account, boolean isSuccess) {
    }

    /**
     * KuaishouReportTest expects eventName "2" and "4" to be reported and "3" not, and roleLevel,
     * passed as text such as "12", to reach the upgrade report as a number.
     */
    public void onUserInfoReport(String eventName, String serverId, String serverName, String roleId, String roleType, String roleName, String roleLevel, String uid, Object... extras) {
    }
}
