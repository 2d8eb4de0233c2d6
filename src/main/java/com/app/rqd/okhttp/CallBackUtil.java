/*
 * Holds the one callback type OkhttpUtil reports to. A subclass must implement all three methods,
 * and OkhttpUtil calls exactly one of them per request.
 */
package com.app.rqd.okhttp;

import okhttp3.Call;

/**
 * Callback types of OkhttpUtil. Every method is called on the main thread.
 */
public class CallBackUtil {

    /**
     * onFailure: the request did not reach the server or no reply could be read.
     * onResponse: HTTP 200 with code 0, the raw JSON body.
     * Errordata: any other reply, the raw body (callers read its "msg").
     */
    public static abstract class CallBackString {
        public abstract void onFailure(Call call, Exception e);

        public abstract void onResponse(String response);

        public abstract void Errordata(String msg);
    }
}
