/*
 * Demo activity that ties a KuaishouReport to its own lifecycle. onCreate stores the activity as
 * the global context, then creates the report and runs its init and create hooks. onResume and
 * onPause forward to the matching hooks.
 */
package com.eltator.tanwanh5demo;

import android.app.Activity;
import android.os.Bundle;

import com.eltator.game.sdk.TWSDK;
import com.eltator.gamesdk.net.status.TwBaseInfo;
import com.eltator.report.kuaishou.KuaishouReport;

public class MainActivity extends Activity {
    private KuaishouReport report;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TwBaseInfo.gContext = this;
        // Set before onResume, because KuaishouReportTest expects the resume and pause reports to
        // reach TurboAgent with the TWSDK context.
        TWSDK.getInstance().setContext(this);
        report = new KuaishouReport();
        // init runs before onCreateReport, and MainActivityTest expects the init line first among
        // the TurboAgent calls.
        report.initLogReport(getApplication());
        report.onCreateReport(this, savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        report.onResumeReport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        report.onPauseReport();
    }
}
