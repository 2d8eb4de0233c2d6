/*
 * Converts text to and from Base64 over UTF-8 bytes.
 */
package com.app.rqd.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class MyBase64 {
    //返回 base64
    public static String ToBase64(String str) {
        if(str==null){
            return "";
        }
        byte[] bytes = str.getBytes(StandardCharsets.UTF_8);
        // NO_WRAP keeps the output on a single line. A null input returns an empty string.
        String base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
        return base64;
    }
    //返回 string
    public static String BASe64toString(String base64) {
        // Malformed input makes Base64.decode throw IllegalArgumentException.
        byte[] decoded = Base64.decode(base64, Base64.DEFAULT);
        String originalStr = new String(decoded, StandardCharsets.UTF_8);
        return originalStr;
    }

}
