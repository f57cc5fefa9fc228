/*
 * Runs MainActivity through create, start, resume and pause under Robolectric. It checks the order
 * of the TurboAgent calls and that the first report post is install.
 */
package com.eltator.tanwanh5demo;

import static com.eltator.TestSupport.await;
import static com.eltator.TestSupport.startReportServer;
import static com.eltator.TestSupport.turboCalls;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import reportserver.ReportServer;

/** The demo app's start: run alone (README), it prints what reached TurboAgent and the report server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startSetsTheKuaishouReportGoingThroughTheLifecycle() throws Exception {
        // Sends Robolectric's log lines to standard output so a run shows every logged call; the
        // finally block resets this so other tests are unaffected.
        ShadowLog.stream = System.out;
        ReportServer server = startReportServer();
        try {
            // setup() runs create, start and resume in that order, so init, the create hooks and
            // onPageResume have all run when it returns.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();
            // onAppActive is awaited so that the install post has been answered before pause is
            // called.
            await(() -> turboCalls().contains("onAppActive"));
            controller.pause();

            List<String> calls = turboCalls();
            // The OAID in stubs is random for each process, so only the prefix is checked.
            assertTrue(calls.get(0), calls.get(0).startsWith("init appId=123456 appName=H5 Demo channel=917 oaid="));
            assertTrue(calls.contains("onPageResume " + activity));
            // Pause is the last lifecycle step driven here, so onPagePause must be the final call.
            assertEquals("onPagePause " + activity, calls.get(calls.size() - 1));
            // posts is filled by the server in arrival order, so index 0 is the first post.
            assertEquals("install", server.posts.get(0).get("do"));
        } finally {
            ShadowLog.stream = null;
            server.stop();
        }
    }
}
