/*
 * Builds signed URLs and offers JSON and Base64 helpers built on shared Gson instances.
 * encryptWebUrl appends sign, temp, notstr and d query parameters. sign is the lowercase hex MD5
 * of the millisecond timestamp, an 8-character random string and the local time with its last
 * character cut off. encryptWebUrlWithObject feeds it an object serialized by toJson and encoded
 * by toBase64. The helpers turn null, empty input or a thrown exception into an empty string or
 * null instead of passing it on.
 */
package com.meldemex.welfare.lib.utils

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * WebUrl加密工具类：处理URL参数加密、数据JSON序列化、Base64编码
 * 核心功能：加密URL参数、数据JSON序列化、Base64处理
 * 使用建议：全局单例使用，简化调用流程
 */
object WebUrlEncryptionUtils {

    // ============================ 常量定义 ============================

    // 默认时间格式
    private const val FORMAT_DEFAULT = "yyyy-MM-dd HH:mm:ss"

    // 随机字符池（移出方法，避免重复创建）
    private const val BASE_CHAR_POOL = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"

    // ============================ Gson配置 ============================

    // 单例Gson（优化序列化/反序列化）
    val gson: Gson = Gson()

    // 格式化输出Gson（开发调试用，美化JSON）
    private val gsonPretty: Gson = GsonBuilder()
        .setPrettyPrinting()
        .create()

    // 处理null值的Gson（空字段也会输出，便于后端解析）
    private val gsonIgnoreNull: Gson = GsonBuilder()
        .serializeNulls()
        .create()

    // ============================ 核心加密方法 ============================

    /**
     * 加密WebUrl（核心方法）
     * @param url 目标URL
     * @param encryptedData 已经base64过的原始数据
     * @return 加密后的URL（添加sign/temp/notstr/d参数），失败返回空字符串
     */
    fun encryptWebUrl(url: String, encryptedData: String): String {
        return try {
            // Cutting the last character of "yyyy-MM-dd HH:mm:ss" leaves the time to ten seconds:
            // a seconds value of 37 becomes "3".
            val temp = removeLastChar(formatCurrentTime())
            val notstr = generateRandomString(8)
            // buildUrl receives this millisecond string in its temp slot, so it is both hashed and
            // sent. The formatted time is only hashed.
            val abc = System.currentTimeMillis().toString()
            // 签名：时间戳 + 随机串 + 时间 的 MD5
            val sign = md5(abc + notstr + temp)
            // Any exception makes the whole method return an empty string, so callers get ""
            // rather than a URL without a signature.
            buildUrl(url, sign, abc, notstr, encryptedData)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * URL加密成base64且包含对象的字符串
     * @param url 目标URL
     * @param obj 任意数据对象（自动序列化为JSON）
     * @return 加密后的URL
     */
    fun encryptWebUrlWithObject(url: String, obj: Any?): String {
        // A null object still produces a signed URL, with an empty d value.
        if (obj == null) return encryptWebUrl(url, "")
        // If serialization fails, toJson gives null, the elvis turns it into "", and toBase64
        // returns "". The result is the same as passing null.
        return encryptWebUrl(url, toBase64(toJson(obj) ?: ""))
    }

    // ============================ 序列化/反序列化方法 ============================

    /**
     * 字符串移除换行符后进行Base64编码
     * @param input 原始字符串
     * @return Base64字符串，输入为空时返回空字符串
     */
    fun toBase64(input: String?): String {
        // 处理空值或空字符串
        if (input.isNullOrEmpty()) return ""
        // Line breaks are removed before encoding, so decoding gives back the text without them.
        val originalStr = input
            // 移除所有换行符相关字符
            .replace("[\n\r]".toRegex(), "")
        // NO_WRAP keeps the output on one line with no trailing newline.
        return Base64.encodeToString(originalStr.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)
    }

    // 任意对象转json后再Base64编码
    fun objectToBase64(obj: Any?): String {
        if (obj == null) return ""
        return toBase64(toJson(obj) ?: "")
    }

    // Base64解码（适配Java调用）
    fun base64Decode(base64String: String?): String {
        if (base64String.isNullOrEmpty()) return ""
        return try {
            // DEFAULT decoding accepts input with or without line breaks. Invalid Base64 throws
            // IllegalArgumentException, which becomes "".
            String(Base64.decode(base64String, Base64.DEFAULT), StandardCharsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    // Base64编码（ByteArray→String，适配Java大基本数据类型ByteArray）
    fun base64Encode2String(data: ByteArray?): String {
        if (data == null || data.isEmpty()) return ""
        return Base64.encodeToString(data, Base64.NO_WRAP)
    }

    /**
     * 任意对象、基本数据类型，转成json字符串
     * @return json字符串，对象为null或失败返回null
     */
    fun toJson(obj: Any?): String? {
        // The default gson omits fields that are null, so an object whose only field x is null
        // serializes to {}.
        if (obj == null) return null
        return try {
            gson.toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 任意对象转成json字符串
     * @param serializeNulls 是否输出值为null的字段
     * @return json字符串，对象为null或失败返回null
     */
    fun toJson(obj: Any?, serializeNulls: Boolean): String? {
        if (obj == null) return null
        return try {
            (if (serializeNulls) gsonIgnoreNull else gson).toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 任意对象、基本数据类型，转成格式化json字符串
     *
     * @return json字符串，对象为null或失败返回null
     */
    fun toJsonPretty(obj: Any?): String? {
        if (obj == null) return null
        return try {
            gsonPretty.toJson(obj)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // json字符串转对象（泛型类型由调用处推断）
    inline fun <reified T> fromJson(json: String?): T? {
        // 处理空值或空字符串
        if (json.isNullOrEmpty()) return null
        return try {
            // T::class.java drops type arguments, so asking for List<Foo> yields a list of Gson's
            // generic map objects rather than Foo instances.
            gson.fromJson(json, T::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // json字符串转指定类型对象，失败返回null
    fun <T> fromJson(json: String?, clazz: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, clazz)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // ============================ 辅助方法 ============================

    /**
     * 构建最终加密URL
     */
    private fun buildUrl(
        baseUrl: String,
        sign: String,
        temp: String,
        notstr: String,
        data: String
    ): String {
        // 判断URL是否已有参数，使用&连接，否则使用?
        val separator = if (baseUrl.contains("?")) "&" else "?"
        // A base that already contains "?" anywhere gets "&sign=…", and one without it gets
        // "?sign=…". The values are inserted without URL encoding.
        return "$baseUrl${separator}sign=$sign&temp=$temp&notstr=$notstr&d=$data"
    }

    /**
     * 格式化当前时间
     */
    private fun formatCurrentTime(): String {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. It
        // uses the device's default time zone.
        return SimpleDateFormat(
            FORMAT_DEFAULT,
            Locale.CHINA // 使用中文区域设置
        ).format(Calendar.getInstance().time)
    }

    // 移除字符串最后一个字符
    private fun removeLastChar(str: String): String {
        return if (str.isEmpty() || str.length <= 1) str else str.substring(0, str.length - 1)
    }

    /**
     * 生成随机字符串
     * @param length 长度（必须 > 0）
     * @return 随机字符串（大小写字母+数字）
     * @throws IllegalArgumentException 当 length <= 0 时抛出
     */
    private fun generateRandomString(length: Int): String {
        require(length > 0) { "随机字符串长度必须大于0" }
        val sb = StringBuilder(length)
        repeat(length) {
            // nextInt(62) picks an index from 0 to 61 uniformly, so 8 characters give 62^8
            // possible strings.
            val randomIndex = secureRandom.nextInt(BASE_CHAR_POOL.length)
            sb.append(BASE_CHAR_POOL[randomIndex])
        }
        return sb.toString()
    }

    // 字符串 → MD5 小写（适配Java）
    private fun md5(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        val digest = md.digest(input.toByteArray(Charsets.UTF_8))
        // Formatter treats a negative byte as unsigned, so -1 becomes "ff" and the digest always
        // yields 32 lowercase hex characters.
        return digest.joinToString("") { "%02x".format(it) }.lowercase()
    }

    // ============================ 辅助对象 ============================

    // 单例SecureRandom（线程安全，避免重复创建）
    private val secureRandom: SecureRandom = SecureRandom()


}
