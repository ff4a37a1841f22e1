/*
 * Tests the filing-number lookup screen against real sockets. The targets are ScreenSupport's stub
 * server for known and unknown numbers, a local HTTP server that returns a record missing fields,
 * and a raw socket that accepts and drops each connection. open starts the screen with a number as
 * the "provider" extra and returns its result view. Answers arrive off the main thread, so each
 * check waits through await. ScreenSupport.redirectTo must run before the lookup it is meant to
 * serve, and the result colour tells a record (blue) from a failure (red).
 */
package wukong.paradice.thric.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static wukong.paradice.thric.common.ScreenSupport.await;

import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import wukong.paradice.thric.R;
import wukong.paradice.thric.common.ScreenSupport;

/** The filing lookup against the stub filing API, and against a server that drops every call. */
@RunWith(RobolectricTestRunner.class)
public class ProviderActivityTest {
    /**
     * The number whose record the stub server returns.
     */
    private static final String KNOWN = "粤ICP备0000000000号-1A";

    private static TextView open(String number) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProviderActivity.class).putExtra("provider", number);
        return Robolectric.buildActivity(ProviderActivity.class, intent).setup().get().findViewById(R.id.result);
    }

    @Test
    public void aKnownNumberShowsItsRecordAndAnEditedUnknownOneTheRedMessage() throws Exception {
        ScreenSupport.startServer();
        try {
            TextView result = open(KNOWN);
            // The lookup starts on its own when the screen opens, so the text appears later.
            await(() -> result.getText().length() > 0);
            assertEquals("App名称: 示例应用\n\n网站备案/许可证号:" + KNOWN + "\n\n主办单位名称:示例科技有限公司\n\n"
                    + "审核日期:2023-06-01 10:00:00\n\n主办单位性质:企业", result.getText().toString());
            assertEquals(Color.parseColor("#2E00E5"), result.getCurrentTextColor());

            ProviderActivity screen = (ProviderActivity) result.getContext();
            ((EditText) screen.findViewById(R.id.search)).setText(" 粤ICP备9999999999号-9 ");
            screen.findViewById(R.id.qib_search).performClick();
            await(() -> "App未备案/备案号填写错误".contentEquals(result.getText()));
            assertEquals(Color.parseColor("#FF0606"), result.getCurrentTextColor());
            assertEquals("查询失败，请稍候再试", ShadowToast.getTextOfLatestToast());

            // A record that lacks a field shows the failure, not the record shown before it.
            ((EditText) screen.findViewById(R.id.search)).setText(KNOWN);
            screen.findViewById(R.id.qib_search).performClick();
            // A record is shown again first, so the next failure has something to replace.
            await(() -> result.getText().toString().startsWith("App名称"));
            // Port 0 lets the system pick a free loopback port, which redirectTo then receives.
            HttpServer partial = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            partial.createContext("/api/icp", ex -> {
                // The list field is itself a JSON string holding an array, and its one record has
                // only serviceName, so every other field the screen prints is missing.
                byte[] body = "{\"code\":200,\"data\":{\"list\":\"[{\\\"serviceName\\\":\\\"示例应用\\\"}]\"}}".getBytes(StandardCharsets.UTF_8);
                ex.sendResponseHeaders(200, body.length);
                ex.getResponseBody().write(body);
                ex.close();
            });
            partial.start();
            ScreenSupport.redirectTo(partial.getAddress().getPort());
            screen.findViewById(R.id.qib_search).performClick();
            await(() -> "App未备案/备案号填写错误".contentEquals(result.getText()));
            // stop(0) closes the server without waiting for open exchanges.
            partial.stop(0);
        } finally {
            // Stopping in finally keeps the stub from staying up for later tests when an assertion
            // fails.
            ScreenSupport.stopServer();
        }
    }

    @Test
    public void aFailingLookupIsRetriedTwiceThenToasted() throws Exception {
        AtomicInteger calls = new AtomicInteger();
        // A backlog of 50 holds waiting connections; each accepted socket is counted and closed at
        // once by the try-with-resources, and closing the server socket makes accept throw, which
        // ends the thread.
        try (ServerSocket dropping = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            new Thread(() -> {
                try {
                    while (true) try (Socket call = dropping.accept()) {
                        calls.incrementAndGet();
                    }
                } catch (IOException closed) { // the test is over
                }
            }).start();
            ScreenSupport.redirectTo(dropping.getLocalPort());
            TextView result = open(KNOWN);
            // The wait ends on the first toast, by which time three connections are expected: the
            // first attempt plus two retries.
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("查询失败，请稍候再试", ShadowToast.getTextOfLatestToast());
            assertEquals(3, calls.get());
            // A dropped connection leaves the result view empty rather than showing the red
            // message.
            assertEquals("", result.getText().toString());
        }
    }
}
