/*
 * Formats amounts as a "估值" label made of one leading digit and a Chinese magnitude unit. It also
 * converts nullable Doubles to int by ceiling, rounding or truncation. Each conversion turns null
 * into 0 or into a default the caller gives. The two-argument round and truncate also return that
 * default when the value lies outside the int range, and truncate logs both of those cases.
 */
package com.app.rqd.utils;

import android.util.Log;

public class NumberUtils {
    private static final String TAG = "NumberUtils";

    /**
         比如 金额是
        9999   ---》显示 估值9999
        12345  ---》显示 估值1万
        87854  ---》显示  估值8万
        99999999 ---》显示 估值9千万
        124000000 ---》显示 估值1亿
        874000000 ---》显示 估值8亿
        99874000000 ---》显示 估值9百亿
     */
    /**
     * 数字转"估值取整+单位"格式
     * @param number 输入数字
     * @return 格式化字符串（如"估值1万"、"估值8千万"）
     */
    public static String Num_String(long number) {
        // Numbers of 9999 or less, negatives included, are printed in full; for example, 512 gives
        // 估值512.
        if (number <= 9999) { //0-9999
            return "估值" + number;
        } else if (10000L <= number && number <= 99999L) {
            // Integer division leaves only the leading digit, and the single char taken next is
            // that digit. For example, 87854 / 10000 = 8 gives 估值8万. Each later branch does the
            // same with the next power of ten.
            long result = number / 10000;
            return "估值" + String.valueOf(result).charAt(0) + "万";
        } else if (100000L <= number && number <= 999999L) {
            long result = number / 100000;
            return "估值" + String.valueOf(result).charAt(0) + "十万";
        } else if (1000000L <= number && number <= 9999999L) {
            long result = number / 1000000;
            return "估值" + String.valueOf(result).charAt(0) + "百万";
        } else if (10000000L <= number && number <= 99999999L) {
            long result = number / 10000000;
            return "估值" + String.valueOf(result).charAt(0) + "千万";
        } else if (100000000L <= number && number <= 999999999L) {
            long result = number / 100000000;
            return "估值" + String.valueOf(result).charAt(0) + "亿";
        } else if (1000000000L <= number && number <= 9999999999L) {
            long result = number / 1000000000;
            return "估值" + String.valueOf(result).charAt(0) + "十亿";
        } else if (10000000000L <= number && number <= 99999999999L) {
            long result = number / 10000000000L;
            return "估值" + String.valueOf(result).charAt(0) + "百亿";
        } else if (100000000000L <= number && number <= 999999999999L) {
            long result = number / 100000000000L;
            return "估值" + String.valueOf(result).charAt(0) + "千亿";
        } else if (1000000000000L <= number && number <= 9999999999999L) {
            long result = number / 1000000000000L;
            return "估值" + String.valueOf(result).charAt(0) + "万亿";
        }
        // Values of 10^13 and above match no branch and produce an empty string.
        return "";
    }

    public static int doubleToIntCeil(Double value) {
        if (value == null) return 0;
        // Rounds toward positive infinity, so 2.1 gives 3 and -2.1 gives -2. Values past the int
        // range saturate under Java's double-to-int cast.
        return (int) Math.ceil(value);
    }

    public static int yuanToFen(Double value) {
        if (value == null) return 0;
        // Multiplies by 100 before rounding, so 0.996 yuan gives 100 fen.
        return (int) Math.round(value * 100);  // 四舍五入到最近的分
    }

    public static int doubleToIntRound(Double value) {
        return doubleToIntRound(value, 0);
    }

    public static int doubleToIntTruncate(Double value) {
        return doubleToIntTruncate(value, 0);
    }

    // 大数保护兜底
    public static int doubleToIntRound(Double value, int defaultValue) {
        if (value == null) return defaultValue;
        // Values exactly at the int limits pass this check. NaN fails both comparisons and reaches
        // Math.round, which returns 0 for NaN.
        if (value > Integer.MAX_VALUE || value < Integer.MIN_VALUE) {
            return defaultValue;
        }
        return (int) Math.round(value);
    }

    public static int doubleToIntTruncate(Double value, int defaultValue) {
        if (value == null) {
            Log.w(TAG, "Double 为 null，返回默认值：" + defaultValue);
            return defaultValue;
        }
        if (value > Integer.MAX_VALUE || value < Integer.MIN_VALUE) {
            Log.e(TAG, "Double 值 " + value + " 超出 Int 范围，返回默认值");
            return defaultValue;
        }
        // intValue drops the fraction toward zero, so 3.9 gives 3 and -3.9 gives -3.
        return (int) value.intValue();
    }

}
