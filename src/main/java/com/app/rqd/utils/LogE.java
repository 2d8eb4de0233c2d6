/*
 * Static Android logging helpers that write at error level under fixed tags and split long
 * messages so that each record stays under a size limit. The string helpers share one pattern:
 * skip null or empty input, log up to 3072 chars in one call, otherwise emit 3072-char pieces and
 * finish with the tab-prefixed rest. print works on encoded bytes instead, with a 4000-byte limit,
 * and numbers each piece it logs.
 */
package com.app.rqd.utils;

import android.util.Log;

import java.util.Arrays;

public class LogE {
    private static final String TAG = "cjn111";
    private static final String TAGcs = "cjncs";
    private static final String TAGAPI = "cjnAPI";
    private static final String TAG111 = "cjn123";
    /**
     * 长度过长 分段显示
     */
    public static void LogE(String str) {
        if (str == null || str.length() == 0) {
            return;
        }

        int max_str_length = 3072;
        if (str.length() <= max_str_length) {
            Log.e(TAG111, str);
            return;
        }
        //超出长度时
        while (str.length() > max_str_length) {
            // For a 7000-char message such as a long response, two 3072-char pieces are logged,
            // then the last 856 chars with a leading tab.
            String cutStr = str.substring(0, max_str_length);
            str = str.replace(cutStr, "");
            Log.e(TAG111, cutStr);
        }
        //剩余部分
        Log.e(TAG111, "\t" + str);
    }

    /**
     * 长度过长 分段显示
     */
    public static void LogAPI(String str) {
        // Same splitting as LogE, under the API tag.
        if (str == null || str.length() == 0) {
            return;
        }

        int max_str_length = 3072;
        if (str.length() <= max_str_length) {
            Log.e(TAGAPI, str);
            return;
        }
        //超出长度时
        while (str.length() > max_str_length) {
            String cutStr = str.substring(0, max_str_length);
            str = str.replace(cutStr, "");
            Log.e(TAGAPI, cutStr);
        }
        //剩余部分
        Log.e(TAGAPI, "\t" + str);
    }

    private static final String TAG_ONE= "999";
    /**
     * Same splitting, under TAG_ONE.
     */
    public static void LogOne(String str) {
        if (str == null || str.length() == 0) {
            return;
        }

        int max_str_length = 3072;
        if (str.length() <= max_str_length) {
            Log.e(TAG_ONE, str);
            return;
        }
        //超出长度时
        while (str.length() > max_str_length) {
            String cutStr = str.substring(0, max_str_length);
            str = str.replace(cutStr, "");
            Log.e(TAG_ONE, cutStr);
        }
        //剩余部分
        Log.e(TAG_ONE, "\t" + str);
    }

    /**
     * 长度过长 分段显示
     */
    public static void LogCs(String str) {
        // Same splitting, under the cs tag. GlobalCountDown and LunTimeHengFu report their start
        // and stop through this method.
        if (str == null || str.length() == 0) {
            return;
        }

        int max_str_length = 3072;
        if (str.length() <= max_str_length) {
            Log.e(TAGcs, str);
            return;
        }
        //超出长度时
        while (str.length() > max_str_length) {
            String cutStr = str.substring(0, max_str_length);
            str = str.replace(cutStr, "");
            Log.e(TAGcs, cutStr);
        }
        //剩余部分
        Log.e(TAGcs, "\t" + str);
    }


    /**
     * 按照指定的长度截取字符串
     */
    public static String cutStr(byte[] strPrint, int cutLength) {
        // Returns null for a null array or a length below 1, and the whole text when cutLength
        // covers the array. Otherwise it decodes the first cutLength bytes in the default charset
        // and drops the final char, which is where a multi-byte character cut in half would have
        // landed.
        if (strPrint == null || cutLength < 1) {
            return null;
        }
        if (cutLength >= strPrint.length) {
            return new String(strPrint);
        }
        String ret = new String(Arrays.copyOf(strPrint, cutLength));
        ret = ret.substring(0, ret.length() - 1);
        return ret;
    }

    public static void print(int level, String tag, String msg) {
        int maxLength = 4000;
        // Messages under 1000 chars skip encoding. Longer ones are measured in bytes against 4000.
        if (msg.length() < 1000) {
            Log.println(level, tag, msg);
            return;
        }
        byte[] strPrint = msg.getBytes();
        if (maxLength >= strPrint.length) {
            Log.println(level, tag, msg);
            return;
        }
        int i = 1;
        while (maxLength < strPrint.length) {
            String groupStr = cutStr(strPrint, maxLength);
            Log.println(level, tag, String.format("分段打印(%s):%s", i++, groupStr));
            // Advances by the byte length of the piece actually logged, so the char that cutStr
            // dropped starts the next piece. For ASCII text, 4000 bytes are cut, 3999 are
            // re-encoded, and the next piece begins at byte 3999.
            strPrint = Arrays.copyOfRange(strPrint, groupStr.getBytes().length, strPrint.length);
        }
        Log.println(level, tag, String.format("分段打印(%s):%s", i, new String(strPrint)));
    }


    private static final String TX_IM = "imsdk";

    /**
     * Same 3072-char splitting, under the imsdk tag.
     */
    public static void LogIM(String imString) {
        if (imString == null || imString.length() == 0) {
            return;
        }
        int max_str_length = 3072;
        if (imString.length() <= max_str_length) {
            Log.e(TX_IM, imString);
            return;
        }
        while (imString.length() > max_str_length) {
            String cutStr = imString.substring(0, max_str_length);
            imString = imString.replace(cutStr, "");
            Log.e(TX_IM, cutStr);
        }
        Log.e(TX_IM, "\t" + imString);
    }

    /**
     * Same splitting, under TAG.
     */
    public static void LogAllE(String str){
        if (str == null || str.length() == 0) {
            return;
        }
        int max_str_length = 3072;
        if (str.length() <= max_str_length) {
            Log.e(TAG, str);
            return;
        }
        //超出长度时
        while (str.length() > max_str_length) {
            String cutStr = str.substring(0, max_str_length);
            str = str.replace(cutStr, "");
            Log.e(TAG, cutStr);

        }
        //剩余部分
        Log.e(TAG, "\t" + str);
    }
}
