// Stand-in for the TopOn / AnyThink ad SDK (com.anythink, not served; needs the vendor's servers):
// why a load failed.
package com.anythink.core.api;

public class AdError {
    private final String mCode;
    private final String mDesc;
    private final String mPlatformCode;
    private final String mPlatformMsg;

    public AdError(String code, String desc, String platformCode, String platformMsg) {
        mCode = code;
        mDesc = desc;
        mPlatformCode = platformCode;
        mPlatformMsg = platformMsg;
    }

    public String getCode() {
        return mCode;
    }

    public String getDesc() {
        return mDesc;
    }

    public String getPlatformCode() {
        return mPlatformCode;
    }

    public String getPlatformMSG() {
        return mPlatformMsg;
    }

    @Override
    public String toString() {
        return "AdError{code=" + mCode + ", desc=" + mDesc + ", platformCode=" + mPlatformCode + ", platformMSG=" + mPlatformMsg + "}";
    }
}
