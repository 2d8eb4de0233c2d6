/*
 * Tests that okHttpPost sends the stored token and a form body, and routes each outcome to one
 * callback: a code 0 reply to onResponse, any other code to Errordata with the raw body, and a
 * failed connection to onFailure. A local HttpServer answers by path and records what it received.
 * post runs the main looper until a callback arrives, and every callback asserts that it runs on
 * the main thread.
 */
package com.app.rqd.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import com.example.m_taku.utlis.MTKXXKV;
import com.sun.net.httpserver.HttpServer;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The three outcomes of okHttpPost against a local server, each delivered on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OkhttpUtilTest {

    /**
     * Written by the server's handler thread and read by the test only after a callback, once the
     * request has been handled.
     */
    private HttpServer server;
    private String receivedToken;
    private String receivedBody;

    @Before
    public void setUp() throws Exception {
        // MMKV must be initialised before MTKXXKV stores the token the request is expected to
        // carry.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        MTKXXKV.XXSetString("token", "tok-1");
        // Port 0 lets the system pick a free loopback port, which url reads back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            receivedToken = exchange.getRequestHeaders().getFirst("token");
            receivedBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // getPath drops the query, so /app-api/ok?current=1&size=10 still ends with /ok and
            // gets code 0.
            String reply = exchange.getRequestURI().getPath().endsWith("/ok")
                    ? "{\"code\":0,\"msg\":\"success\",\"data\":{\"n\":1}}"
                    : "{\"code\":1001,\"msg\":\"金币不足\",\"data\":null}";
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            // The length counts UTF-8 bytes, not characters, since the error message is Chinese.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Posts and runs the main looper until one callback arrives; returns "kind:text". */
    private static String post(String url, Map<String, String> params) throws InterruptedException {
        // A one-slot array lets the anonymous callback hand its result out.
        final String[] result = new String[1];
        OkhttpUtil.okHttpPost(url, params, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                result[0] = "failure:" + e;
            }

            @Override
            public void onResponse(String response) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                result[0] = "response:" + response;
            }

            @Override
            public void Errordata(String msg) {
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                result[0] = "error:" + msg;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        // At most ten seconds of wall clock: each pass runs the main-looper tasks the HTTP thread
        // posted, then sleeps so that thread can make progress.
        while (result[0] == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertNotNull("no callback", result[0]);
        return result[0];
    }

    @Test
    public void codeZeroGoesToOnResponseWithTokenAndFormBody() throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("scene", "400");
        String result = post(url("/app-api/ok?current=1&size=10"), params);
        assertEquals("response:{\"code\":0,\"msg\":\"success\",\"data\":{\"n\":1}}", result);
        assertEquals("tok-1", receivedToken);
        // The single parameter arrives as the form body scene=400.
        assertEquals("scene=400", receivedBody);
    }

    @Test
    public void otherCodeGoesToErrordataWithRawBody() throws Exception {
        String result = post(url("/app-api/fail"), new HashMap<>());
        assertEquals("error:{\"code\":1001,\"msg\":\"金币不足\",\"data\":null}", result);
    }

    @Test
    public void noServerGoesToOnFailure() throws Exception {
        // The URL is taken while the server still holds its port; after stop nothing listens
        // there.
        String dead = url("/app-api/ok");
        server.stop(0);
        assertTrue(post(dead, new HashMap<>()).startsWith("failure:"));
    }
}
