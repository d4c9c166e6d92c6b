/*
 * Tests RecomReportTask's HTTP report against a local HttpServer on a free port. setUp points the
 * recom.report.url system property at the server's /report context, whose handler records the
 * User-Agent header and the raw form body. send() starts a task, waits through
 * AppTestHelper.idleUntil for the body, and decodes the report field for comparison with HEAD plus
 * an optional AppsRanks array. tearDown clears the property and stops the server.
 */
package com.rennenia.applib.recom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.AsyncTask;

import com.dranotia.planimeter.AppTestHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RecomReportTaskTest {
    /**
     * Expected JSON prefix, left unclosed so each test appends its own ending; its values match
     * the constructor arguments used in send().
     */
    private static final String HEAD = "{\"report\":{\"Method\":2,\"Matching\":5,\"NotInstalled\":1,"
            + "\"MinRelev\":0.125,\"AvgRelev\":0.5,\"MaxRelev\":0.75,\"Duration\":1234";
    private HttpServer server;
    private final AtomicReference<String> body = new AtomicReference<>();
    private final AtomicReference<String> agent = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        AppTestHelper.resetSingletons();
        // Port 0 lets the system pick a free port, which is read back when the URL is set below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/report", exchange -> {
            agent.set(exchange.getRequestHeaders().getFirst("User-Agent"));
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The content length of 2 matches the two bytes of "ok".
            exchange.sendResponseHeaders(200, 2);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write("ok".getBytes(StandardCharsets.UTF_8));
            }
            // The body is published last, after the response is written, so once a test sees it
            // the agent is already recorded.
            body.set(text);
        });
        server.start();
        System.setProperty("recom.report.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/report");
    }

    @After
    public void tearDown() {
        System.clearProperty("recom.report.url");
        server.stop(0);
    }

    /** Sends a report and returns the decoded "report" form field. */
    private String send(LinkedList apps) throws Exception {
        // The ints and the long fill Method, Matching, NotInstalled and Duration in HEAD, in that
        // order.
        new RecomReportTask(2, 5, 1, 1234L, 0.75f, 0.5f, 0.125f, apps).startSending();
        AppTestHelper.idleUntil(() -> body.get() != null);
        String form = body.get();
        // The form must start with the 7-character "report=" prefix, which is cut off before URL
        // decoding.
        assertEquals("report=", form.substring(0, 7));
        return URLDecoder.decode(form.substring(7), "UTF-8");
    }

    @Test
    public void postsReportWithAppRanks() throws Exception {
        RecomAppRecord app = new RecomAppRecord(42);
        app.rank = 3;
        app.concepts.put("map", 1f);
        app.concepts.put("gps", 0.5f);
        LinkedList apps = new LinkedList();
        apps.add(app);

        // Relevance arguments come in max, avg, min order; MatchCnt counts the concepts.
        assertEquals(HEAD + ",\"AppsRanks\":[{\"AppId\":42,\"Rank\":3,\"MatchCnt\":2}]}}", send(apps));
        assertEquals("APPLIB/APPS 4 YOU", agent.get());
    }

    @Test
    public void noAppsLeavesOutAppsRanks() throws Exception {
        assertEquals(HEAD + "}}", send(new LinkedList()));
        // body is cleared so the second send waits for its own request and does not read the first
        // one.
        body.set(null);
        // A null list gives the same report as an empty one.
        assertEquals(HEAD + "}}", send(null));
    }

    @Test
    public void unreachableServerOnlyEndsTheTask() throws Exception {
        // With the server stopped, the connection fails; the task must still reach FINISHED, and
        // no body is recorded.
        server.stop(0);
        RecomReportTask task = new RecomReportTask(1, 0, 0, 0L, 0f, 0f, 0f, new LinkedList());
        task.startSending();
        AppTestHelper.idleUntil(() -> task.getStatus() == AsyncTask.Status.FINISHED);
        assertNull(body.get());
    }
}
