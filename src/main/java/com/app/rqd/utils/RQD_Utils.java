/*
 * Collects helpers for building and signing request values: Base64 and MD5 string encoders, a
 * radix-64 encoding of the current Unix time, calendar fields and app version lookups. It also
 * computes gold amounts from an ECPM value using ratios read from MTKXXKV, checks login by the
 * stored token, and parses JSON and numbers leniently. Base64ToData builds its output by nesting
 * ToBase64new calls. StringToMD5 hashes its input joined with the version code from
 * getVersionCode. objectToMap flattens a JSON object through convertJsonElementToString. getGold
 * parses its ratios through stringToDouble, so a ratio that can't be parsed becomes 0.
 */
package com.app.rqd.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Base64;

import com.app.rqd.App;
import com.example.m_taku.utlis.MTKXXKV;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RQD_Utils {

    /**
     * Strips CR and LF from keys and time, and drops the '=' padding from time's Base64. It then
     * returns the Base64 of the time part followed by the content part. ToBase64new returns "" for
     * null or empty input, so a null argument still yields output.
     */
    public static String Base64ToData(String keys, String time) {

        if (keys != null) {
            keys = keys.replaceAll("[\n\r]", "");
        }
        if (time != null) {
            time = time.replaceAll("[\n\r]", "");
        }

        String ContentBase64 = ToBase64new(keys).trim();

        // Stripping '=' keeps padding out of the middle of the joined string; for example, "1"
        // encodes as "MQ==" and becomes "MQ".
        String TimeBase64 = ToBase64new(time).trim().replace("=", "").trim();

        LogE.LogCs("数据加密 时间去=号 "+TimeBase64);

        String MergeBase64 = ToBase64new(TimeBase64 + ContentBase64.trim()).trim();

        return MergeBase64;

    }

    /**
     * Returns the 32-character lowercase hex MD5 digest of the UTF-8 bytes. A null plainText
     * throws NullPointerException.
     */
    public static String MD5(String plainText) throws Exception {
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(plainText.getBytes("UTF-8"));
        byte b[] = md.digest();
        int i;
        StringBuffer buf = new StringBuffer(32);
        int offset = 0;
        for (offset = 0; offset < b.length; offset++) {
            // Java bytes are signed, so adding 256 maps for example -1 to 255, and toHexString
            // then gives "ff" instead of a sign-extended value.
            i = b[offset];
            if (i < 0)
                i += 256;
            // Values 0 to 15 print as a single hex digit, so a leading 0 keeps every byte at two
            // characters; for example, 10 becomes "0a".
            if (i <= 15)
                buf.append("0");
            buf.append(Integer.toHexString(i));
        }
        return buf.toString().toLowerCase();

    }

    public static String StringToMD5(String datas) throws Exception {
        // The hash includes the installed version code, so the same input hashes differently
        // across app versions. If the package lookup fails, getVersionCode contributes 0.
        return MD5(datas+getVersionCode(App.getIntance())+"YOUR_SIGN_SALT");
    }

    /**
     * Unlike ToBase64new, a null input reaches getBytes and throws. Base64.DEFAULT also wraps long
     * output and ends it with a newline.
     */
    public static String ToBase64(String datas) {
        if (datas != null) {
            datas = datas.replaceAll("[\n\r]", "");
        }
        byte[] bytes = datas.getBytes(StandardCharsets.UTF_8);
        String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
        return base64;
    }

    public static String ToBase64new(String datas) {
        String base64 = "";
        if (datas == null || datas.isEmpty()) {
            return base64;
        }
        String cleanData = datas.replaceAll("[\n\r]", "");
        byte[] bytes = cleanData.getBytes(StandardCharsets.UTF_8);
        // NO_WRAP keeps the encoding on one line with no trailing newline, which Base64ToData
        // relies on when it joins encodings.
        base64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
        return base64;
    }

    /**
     * 将 JsonElement 转换为字符串（完全基于 JsonElement 类型判断）
     */
    private static String convertJsonElementToString(JsonElement jsonElement) {
        if (jsonElement == null || jsonElement.isJsonNull()) {
            return "";
        }

        if (jsonElement.isJsonPrimitive()) {
            JsonPrimitive primitive = jsonElement.getAsJsonPrimitive();

            // Both branches return getAsString, so numbers and booleans come back as their text;
            // for example, 12 gives "12" and true gives "true".
            if (primitive.isString()) {
                return jsonElement.getAsString();
            } else {
                return jsonElement.getAsString();
            }

        } else if (jsonElement.isJsonObject()) {
            // Nested objects and arrays are kept as their JSON text rather than flattened.
            return jsonElement.toString();

        } else if (jsonElement.isJsonArray()) {
            return jsonElement.toString();
        }

        return "";
    }

    /**
     * base64解码
     * @param base64Str
     * @return
     */
    public static long decodeFromBase64(String base64Str) {
        // Reads the string as a base-64 number in the digit order of base64Chars, which is not
        // standard Base64. Each character multiplies the total by 64 and adds its index, so "10"
        // gives 64. A leading '-' is always read as a sign, even though '-' is also a digit. Any
        // character outside the alphabet throws IllegalArgumentException.
        if (base64Str == null || base64Str.isEmpty()) {
            return 0L;
        }
        String base64Chars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_-";
        long result = 0L;
        boolean isNegative = false;
        int start = 0;
        if (base64Str.charAt(0) == '-') {
            isNegative = true;
            start = 1;
        }
        for (int i = start; i < base64Str.length(); i++) {
            char c = base64Str.charAt(i);
            int value = base64Chars.indexOf(c);
            if (value == -1) {
                throw new IllegalArgumentException("Invalid character in base64 string: " + c);
            }
            result = result * 64 + value;
        }
        return isNegative ? -result : result;
    }

    /**
     * base64编码
     * @param timestamp
     * @return
     */
    private static String encodeToBase64(long timestamp) {
        // Zero needs its own case because the loop below would emit no digit.
        if (timestamp == 0) {
            return "0";
        }
        String base64Chars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_-";
        boolean isNegative = timestamp < 0;
        timestamp = isNegative ? -timestamp : timestamp;
        StringBuilder sb = new StringBuilder();
        while (timestamp > 0) {
            // Digits come out least significant first and are reversed at the end. For example, 64
            // yields "0" then "1", reversed to "10", which decodeFromBase64 reads back as 64.
            int remainder = (int) (timestamp % 64);
            sb.append(base64Chars.charAt(remainder));
            timestamp = timestamp / 64;
        }
        if (isNegative) {
            // The sign goes on last so the reversal puts it first.
            sb.append('-');
        }
        return sb.reverse().toString();
    }

    /**
     * 获得时间分钟
     * @return
     */
    public static int getCurrentMinute() {
        // Returns the minute of the hour, 0 to 59, in the device's default time zone; the Locale
        // argument does not change the time zone.
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        return calendar.get(Calendar.MINUTE);
    }

    /**
     * 获得时间
     * @return
     */
    public static String getCurrentTime() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, hence the +1. No field is zero-padded, so single-digit
        // months, days and hours appear as one digit.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY); // 使用24小时制
        return year + "-" + month + "-" + day + "-" + hour;
    }

    /**
     * 获取当前时间戳并转换为64位base64编码
     * @return
     */
    public static String getCurrentTimeStampBase64() {
        long timestampMillis = System.currentTimeMillis();
        // Truncates to whole seconds since the epoch, which encodeToBase64 then turns into
        // radix-64 text.
        long timestampSeconds = timestampMillis / 1000L;
        LogE.LogCs("时间锉 "+timestampSeconds);
        return encodeToBase64(timestampSeconds);
    }

    /**
     * 获得时间星期几
     * @return
     */
    public static int getCurrentWeekday() {
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // Maps Calendar's Sunday-first numbering to Monday as 1 through Sunday as 7.
        if (dayOfWeek == Calendar.SUNDAY) {
            return 7;
        } else {
            return dayOfWeek - 1;
        }
    }

    /**
     * 通过ECPM获得金币对应
     * @param ecpm
     * @return
     */
    public static String getGold(int ecpm) {

        // Zero returns "0" at once. Otherwise the result is ecpm × userProportion × ecpmToGold,
        // printed as a double; if MTKXXKV returns "10" and "0.1", ecpm 100 gives "100.0".
        if (ecpm == 0){
            return "0";
        }

        String userProportion = MTKXXKV.XXGetString("userProportion", "10");//用户广告分成比例
        String ecpmToGold = MTKXXKV.XXGetString("ecpmToGold", "0.1");
        String goldcoin = "" + ecpm * stringToDouble(userProportion) * stringToDouble(ecpmToGold);

        return goldcoin;
    }

    /**
     * 获得app的版本号
     * @param context
     * @return
     */
    public static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // If the package lookup fails, the result stays 0.
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获得app的版本名称
     * @param context
     * @return
     */
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // If the package lookup fails, the result stays "".
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 检测是否登录
     * @return
     */
    public static boolean isLogin() {
        try {
            // Logged in means a non-empty stored token, which loginOut blanks. Any exception while
            // reading the token counts as logged out.
            final String getToken = MySP.getString(MySP.TOKEN);
            if (!TextUtils.isEmpty(getToken)) {
                return true;
            } else {
                LogE.LogCs("空" + getToken);
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static HashMap<String, String> objectToMap(String json) {
        Gson gson = new Gson();
        // Null or blank input throws IllegalArgumentException rather than returning an empty map.
        if (json == null || json.trim().isEmpty()) {
            throw new IllegalArgumentException("JSON 字符串不能为空");
        }

        HashMap<String, String> result = new HashMap<>();
        // 将 JSON 字符串解析为 JsonObject
        JsonObject jsonObject = gson.fromJson(json, JsonObject.class);
        // 遍历所有键值对，完全基于 JsonElement 类型进行转换
        for (Map.Entry<String, JsonElement> entry : jsonObject.entrySet()) {
            String key = entry.getKey();
            // JSON null values are stored as "", and nested values as their JSON text.
            String value = convertJsonElementToString(entry.getValue());
            result.put(key, value);
        }
        return result;
    }

    /**
     * 独立的字符串转换方法
     * @param doubleStr
     * @param doubleString
     * @return
     */
    public static double stringToDouble(String doubleStr, double doubleString) {
        // 第一步：判空，返回调用方指定的默认值
        if (doubleStr == null || doubleStr.trim().isEmpty()) {
            LogE.LogCs("字符串为空，返回默认值：" + doubleString);
            return doubleString;
        }
        // Double.parseDouble also accepts text such as "1e3" and "NaN", which come back as values
        // rather than the default.
        try {
            // 第二步：核心转换
            double result = Double.parseDouble(doubleStr.trim()); // 去空格容错
            return result;
        } catch (NumberFormatException e) {
            // 第三步：捕获异常，返回调用方指定的默认值
            LogE.LogCs("字符串" + doubleStr + "转换double失败，返回默认值：" + doubleString);
            return doubleString;
        }
    }
    public static int stringToInt(String intStr, int defaultValue) {
        // Applies the same lenient rule to ints: input is trimmed, and null, blank, fractional
        // text like "1.5" or text outside the int range returns defaultValue.
        if (intStr == null || intStr.trim().isEmpty()) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(intStr.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * 重载方法本地默认值
     * @param doubleStr
     * @return
     */
    public static double stringToDouble(String doubleStr) {
         // Falls back to 0.0, which is why getGold yields "0.0" for a ratio it can't parse.
         return stringToDouble(doubleStr,0.0);
    }

}
