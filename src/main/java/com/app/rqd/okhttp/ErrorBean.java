/*
 * Plain holder for an error reply's code and msg. It has no Gson annotations, so JSON keys must
 * match the field names exactly.
 */
package com.app.rqd.okhttp;

/**
 * Error reply of the server: code and msg.
 */
public class ErrorBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
