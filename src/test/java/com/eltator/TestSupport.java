/*
 * Shared Robolectric test helpers: start the report server from stubs and aim the report posts at
 * it, wait for main-thread work, and read logged lines by tag.
 */
package com.eltator;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.eltator.gamesdk.net.service.BaseService;

import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import reportserver.ReportServer;

public final class TestSupport {

    /** Starts the stand-in report server on a free port and points the report posts at it. */
    public static ReportServer startReportServer() throws IOException {
        // Port 0 lets the system pick a free port, so repeated servers don't collide.
        ReportServer server = new ReportServer(0);
        // Only TOUTIAO_UP_DATE is pointed at the server; www and INGAME keep their values.
        BaseService.TOUTIAO_UP_DATE = server.url();
        return server;
    }

    /** Runs what reaches the main thread until the condition holds; fails after ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Answers from TwHttpUtils are queued on the main looper, which Robolectric holds
            // paused, so it is idled on every pass or those callbacks would never run.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Checked after the condition, so a condition that becomes true on the last pass still
            // passes.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    public static List<String> turboCalls() {
        return messages("TurboAgent");
    }

    public static List<String> messages(String tag) {
        // Gives the message text of each line logged under the tag, in the order logged.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }
}
