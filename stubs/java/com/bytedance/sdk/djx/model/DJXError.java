// Stand-in for the Pangle short-drama SDK (com.bytedance.sdk.djx, not served; needs the vendor's servers):
// why a request failed.
package com.bytedance.sdk.djx.model;

public class DJXError {
    private final int mCode;
    private final String mMsg;

    public DJXError(int code, String msg) {
        mCode = code;
        mMsg = msg;
    }

    @Override
    public String toString() {
        return "DJXError{code=" + mCode + ", msg=" + mMsg + "}";
    }
}
