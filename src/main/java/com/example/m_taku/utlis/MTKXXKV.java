/*
 * Wraps the default MMKV instance with string helpers that turn an absent key into a fallback
 * value, and adds a one-line logger for ad events.
 */
package com.example.m_taku.utlis;

import com.app.rqd.utils.LogE;
import com.tencent.mmkv.MMKV;

/**
 * Key-value store of the app (login token, name, teen mode...), kept in MMKV. MMKV must be
 * initialised by the application first.
 */
public class MTKXXKV {

    /**
     * Fetched on every call instead of being stored, so MMKV only has to be initialised before the
     * first use.
     */
    private static MMKV kv() {
        return MMKV.defaultMMKV();
    }

    /**
     * Returns "" when the key is absent, never null.
     */
    public static String XXGetString(String key) {
        return XXGetString(key, "");
    }

    public static String XXGetString(String key, String def) {
        String value = kv().decodeString(key);
        // Only a null result falls back to def; any stored string is returned as it is.
        return value == null ? def : value;
    }

    public static void XXSetString(String key, String value) {
        kv().putString(key, value);
    }

    /**
     * One line of the ad log: the ad type and what happened.
     */
    public static void setADLog(String adType, String msg) {
        LogE.LogCs("广告日志 " + adType + " " + msg);
    }
}
