/*
 * Sends each API call as a form POST with a common header set, through one shared OkHttpClient,
 * and sorts the outcome into the three CallBackString methods. The body is read and the response
 * closed on OkHttp's thread. The HTTP status then decides failure, and the JSON "code" field
 * decides between success and error. A 401, as HTTP status or as code, also runs
 * APP_To_Login.Loginit on the main thread before the callback.
 */
package com.app.rqd.okhttp;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.app.rqd.App;
import com.app.rqd.Contents;
import com.app.rqd.utils.APP_To_Login;
import com.app.rqd.utils.LogE;
import com.app.rqd.utils.MySP;
import com.example.m_taku.utlis.MTKXXKV;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * POST helper of the app's API. The request goes out on OkHttp's threads; the callback always
 * runs on the main thread.
 */
public class OkhttpUtil {

    /**
     * Bound to the main looper at class load. Every callback and Loginit call goes through it, in
     * the order posted.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static OkHttpClient client;

    /**
     * Built once on first use. It is synchronized so two threads calling at once cannot build two
     * clients. Timeouts are 15 s to connect and 20 s for reads and writes.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = SSLHelper.getSystemTrustBuilder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * Sends params as a form body. Transport failure and non-2xx replies go to onFailure, code 0
     * to onResponse, and any other code (or a body that is not JSON) to Errordata with the raw body.
     */
    public static void okHttpPost(String url, Map<String, String> params, final CallBackUtil.CallBackString callBack) {
        FormBody.Builder body = new FormBody.Builder();
        // Null params send an empty form. Entries with a null key or value are dropped instead of
        // reaching the builder.
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    body.add(e.getKey(), e.getValue());
                }
            }
        }
        Request.Builder request = new Request.Builder().url(url).post(body.build());
        // Headers are built fresh for every call, so a newly stored token is sent on the next
        // request.
        for (Map.Entry<String, String> h : getHeaders().entrySet()) {
            request.header(h.getKey(), h.getValue());
        }
        LogE.LogAPI("POST " + url + " " + params);

        getClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogE.LogAPI("失败 " + url + " " + e);
                mainHandler.post(() -> callBack.onFailure(call, e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String result;
                try {
                    // A missing body counts as an empty string. On a 2xx reply that fails JSON
                    // parsing below and goes to Errordata.
                    result = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    mainHandler.post(() -> callBack.onFailure(call, e));
                    return;
                } finally {
                    // The finally block closes the response on every path, including a failed
                    // read. response.code() stays readable after the close.
                    response.close();
                }
                LogE.LogAPI("返回 " + url + " " + response.code() + " " + result);
                // Checked before parsing, so the body of a non-2xx reply never reaches onResponse
                // or Errordata.
                if (!response.isSuccessful()) {
                    if (response.code() == 401) {
                        mainHandler.post(APP_To_Login::Loginit);
                    }
                    IOException e = new IOException("HTTP " + response.code());
                    mainHandler.post(() -> callBack.onFailure(call, e));
                    return;
                }
                int code;
                try {
                    // Example: {"code":0} gives 0 and onResponse. {"msg":"x"} has no code and
                    // gives -1. "" or "[1]" throws and gives -1. Both of the -1 cases go to
                    // Errordata.
                    code = new JSONObject(result).optInt("code", -1);
                } catch (Exception e) {
                    code = -1;
                }
                // Copied into a final local because the lambda cannot capture the reassigned code.
                final int finalCode = code;
                mainHandler.post(() -> {
                    if (finalCode == 0) {
                        callBack.onResponse(result);
                    } else {
                        // Loginit runs before Errordata, inside the same posted task.
                        if (finalCode == 401) {
                            APP_To_Login.Loginit();
                        }
                        callBack.Errordata(result);
                    }
                });
            }
        });
    }

    /**
     * The common headers, the same as the welfare module's (MyHeaderProvider).
     */
    private static Map<String, String> getHeaders() {
        // LinkedHashMap adds the headers in the order they are put.
        Map<String, String> map = new java.util.LinkedHashMap<>();
        map.put("token", MTKXXKV.XXGetString("token"));
        map.put("appId", nonNull(Contents.AppS));
        map.put("userUuid", sp(MySP.USERUUID));
        map.put("phoneOaid", sp(MySP.OAID));
        map.put("uid", sp(MySP.UID));
        map.put("phoneModel", nonNull(Build.MODEL));
        map.put("phoneBrand", nonNull(Build.BRAND));
        map.put("appVersion", "4200500");
        map.put("systemVersion", nonNull(Build.VERSION.RELEASE));
        map.put("androidID", nonNull(Contents.AndroidId));
        // "0" when nothing is stored under "qing".
        map.put("qing", MTKXXKV.XXGetString("qing", "0"));
        // One of two fixed channel values, chosen by whether the stored "APackage" value equals
        // "OK". A missing value gives the second.
        map.put("channelId", "OK".equals(sp("APackage")) ? "HUAWEIRQD" : "HUAWEI");
        return map;
    }

    /**
     * Returns "" while App.settings is null, so MySP is not read then. Otherwise a null stored
     * value also becomes "".
     */
    private static String sp(String key) {
        return App.settings == null ? "" : nonNull(MySP.getString(key));
    }

    /**
     * OkHttp rejects null header values, so header values pass through here or through sp().
     */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
