/*
 * Builds formatted strings and field arrays for the current time, and random strings drawn from
 * fixed or caller-built character pools. Every random-string method ends in
 * generateRandomString(int, String), which checks the length and pool and then picks each
 * character independently from one shared SecureRandom. The time methods create a new formatter or
 * Calendar on each call and share no state, so they keep no formatter state between threads.
 */
package com.app.rqd.utils;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 时间与随机字符串通用工具类（Java版）
 */
public class TimeUtils {

    // 基础字符池定义
    private static final String BASE_CHAR_POOL = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final String LETTER_CHAR_POOL = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
    private static final String NUM_CHAR_POOL = "0123456789";
    /**
     * 54 characters in all: seven digits plus letters without 0, 1, 8, I, O, i, l or o.
     */
    private static final String SAFE_CHAR_POOL = "2345679ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz"; // 避免易混淆字符
    /**
     * One instance serves every call; SecureRandom is safe for concurrent use by multiple threads.
     */
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    // 常用时间格式定义
    public static final String FORMAT_DEFAULT = "yyyy-MM-dd HH:mm:ss";
    public static final String FORMAT_CHINESE = "yyyy年MM月dd日 HH:mm:ss";

    // ------------------------------ 时间相关方法 ------------------------------

    /**
     * 使用默认格式格式化当前时间
     *
     * @return 格式化后的时间字符串
     */
    public static String formatCurrentTime() {
        return formatCurrentTime(FORMAT_DEFAULT);
    }

    /**
     * 使用指定格式格式化当前时间
     *
     * @param format 时间格式模板
     * @return 格式化后的时间字符串
     */
    public static String formatCurrentTime(String format) {
        // Locale.CHINA only affects text fields such as month or weekday names in the pattern; the
        // time zone stays the JVM default.
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        return dateFormat.format(calendar.getTime());
    }

    /**
     * 获取当前时间的年、月、日、时、分、秒
     *
     * @return 年月日时分秒
     */
    public static int[] getCurrentTimeArray() {
        int[] array = new int[6];
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        array[0] = calendar.get(Calendar.YEAR);
        // MONTH is zero-based, so January reads 0 and is stored as 1; HOUR_OF_DAY is 0–23, so 3 pm
        // stores 15. The array order is year, month, day, hour, minute, second.
        array[1] = calendar.get(Calendar.MONTH) + 1;
        array[2] = calendar.get(Calendar.DAY_OF_MONTH);
        array[3] = calendar.get(Calendar.HOUR_OF_DAY);
        array[4] = calendar.get(Calendar.MINUTE);
        array[5] = calendar.get(Calendar.SECOND);
        return array;
    }

    // ------------------------------ 随机字符串相关方法 ------------------------------

    /**
     * 生成默认字符池的安全随机字符串
     *
     * @param length 生成长度
     * @return 随机字符串
     */
    public static String generateRandomString(int length) {
        // Zero and negative lengths are rejected here, before the pool overload runs the same
        // checks.
        if (length <= 0) {
            throw new IllegalArgumentException("随机字符串长度必须大于0");
        }
        return generateRandomString(length, BASE_CHAR_POOL);
    }

    /**
     * 生成只含数字的随机字符串
     *
     * @param length 生成长度
     * @return 随机数字字符串
     */
    public static String generateRandomNumber(int length) {
        // Leading zeros are kept, so length 4 yields one of 10^4 strings from "0000" to "9999".
        return generateRandomString(length, NUM_CHAR_POOL);
    }

    /**
     * 生成只含字母的随机字符串
     *
     * @param length 生成长度
     * @return 随机字母字符串
     */
    public static String generateRandomLetter(int length) {
        return generateRandomString(length, LETTER_CHAR_POOL);
    }

    /**
     * 生成安全随机字符串（避开易混淆字符）
     *
     * @param length 生成长度
     * @return 安全随机字符串
     */
    public static String generateSafeRandomString(int length) {
        return generateRandomString(length, SAFE_CHAR_POOL);
    }

    /**
     * 生成自定义字符池的随机字符串
     *
     * @param length   生成长度
     * @param charPool 字符池
     * @return 随机字符串
     */
    public static String generateRandomString(int length, String charPool) {
        if (length <= 0) {
            throw new IllegalArgumentException("随机字符串长度必须大于0");
        }
        if (charPool == null || charPool.isEmpty()) {
            throw new IllegalArgumentException("字符池不能为空");
        }

        StringBuilder builder = new StringBuilder(length);
        int poolSize = charPool.length();

        for (int i = 0; i < length; i++) {
            // nextInt(poolSize) returns 0..poolSize-1 with equal odds, so every pool position is
            // equally likely, and a character listed twice in a custom pool is twice as likely.
            // With the 62-character pool and length 8 there are 62^8, about 2.18×10^14, outcomes.
            int index = SECURE_RANDOM.nextInt(poolSize);
            builder.append(charPool.charAt(index));
        }

        return builder.toString();
    }

    /**
     * 生成默认长度（8位）的随机字符串
     *
     * @return 默认长度随机字符串
     */
    public static String generateRandomString() {
        return generateRandomString(8, BASE_CHAR_POOL);
    }

    /**
     * 按类型生成随机字符串
     *
     * @param length   生成长度
     * @param hasUpper 是否包含大写字母
     * @param hasDigit 是否包含数字
     * @param hasLower 是否包含小写字母
     * @return 随机字符串
     */
    public static String generateSpecifiedRandom(int length,
                                                 boolean hasUpper,
                                                 boolean hasDigit,
                                                 boolean hasLower) {
        // The pool is always built as uppercase, lowercase, digits, whatever the argument order;
        // hasDigit comes before hasLower in the signature. All three true gives the same 62
        // characters as BASE_CHAR_POOL. The length is checked by the overload called at the end.
        StringBuilder poolBuilder = new StringBuilder();
        if (hasUpper) {
            poolBuilder.append("ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        }
        if (hasLower) {
            poolBuilder.append("abcdefghijklmnopqrstuvwxyz");
        }
        if (hasDigit) {
            poolBuilder.append(NUM_CHAR_POOL);
        }

        if (poolBuilder.length() == 0) {
            throw new IllegalArgumentException("至少要包含一种字符类型（大写/小写/数字）");
        }

        return generateRandomString(length, poolBuilder.toString());
    }


    /**
     * 去除字符串最后一个字符
     *
     * @param str 原字符串
     * @return 处理后的字符串
     */
    public static String removeLastChar(String str) {
        // Null, empty and one-character strings come back unchanged, so "a" stays "a"; "abc"
        // becomes "ab".
        if (str == null || str.length() <= 1) {
            return str;
        }
        return str.substring(0, str.length() - 1);
    }
}
