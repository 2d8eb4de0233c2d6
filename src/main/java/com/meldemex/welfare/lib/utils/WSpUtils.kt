/*
 * Wraps one SharedPreferences file that init opens once, and sends every typed read and write
 * through the sp getter, which throws IllegalStateException until init has run. Writes use apply,
 * so the in-memory value changes at once and the disk write happens in the background. Reads
 * return the caller's default when the key is absent. Objects are kept as JSON text through a
 * shared Gson: putObject serializes and calls putString, and getObject reads that string and
 * parses it into the requested class.
 */
package com.meldemex.welfare.lib.utils

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * 基于 SharedPreferences 的 KV 存储封装工具类
 * 使用前需先调用 init()；支持Json存储
 */
object WSpUtils {
    // 默认 SharedPreferences 文件名（可自定义）
    private const val DEFAULT_SP_NAME = "welfare_sp"

    // 核心：保存 SharedPreferences 实例（线程安全）
    @Volatile // 确保多线程下可见性
    private var sharedPreferences: SharedPreferences? = null

    // 核心：获取 SharedPreferences 实例（私有，保证初始化后才能使用）
    private val sp: SharedPreferences
        get() = sharedPreferences
            ?: throw IllegalStateException("WSpUtils 未初始化，请先调用 WelfareManager.init()")

    /**
     * 初始化 SharedPreferences（仅需调用一次）
     * 建议在 Application 中初始化，全局生效
     * @param spName 自定义 SP 文件名（可选，默认用 DEFAULT_SP_NAME）
     */
    @JvmStatic
    fun init(context: Context, spName: String = DEFAULT_SP_NAME) {
        // This first check takes no lock, so calls after initialization skip synchronized. A later
        // init with a different spName is ignored and the first file stays in use.
        if (sharedPreferences == null) {  // 仅未初始化时创建
            synchronized(this) {        // 双重检查锁定，确保线程安全
                // Checked again under the lock because another thread may have assigned the field
                // between the outer check and entering the monitor.
                if (sharedPreferences == null) {
                    sharedPreferences = context.getSharedPreferences(spName, Context.MODE_PRIVATE)
                }
            }
        }
    }

    /**
     * 是否已初始化（可选，用于外部判断）
     */
    @JvmStatic
    fun isInitialized(): Boolean {
        // Reading the field directly never throws, unlike going through sp.
        return sharedPreferences != null
    }

    // ======================== 数据存储（put系列方法）========================
    @JvmStatic
    fun putString(key: String, value: String) = sp.edit().putString(key, value).apply()

    /**
     * Each put opens its own editor and applies it, so several puts in a row are separate commits
     * rather than one batch.
     */
    @JvmStatic
    fun putInt(key: String, value: Int) = sp.edit().putInt(key, value).apply()

    @JvmStatic
    fun putLong(key: String, value: Long) = sp.edit().putLong(key, value).apply()

    @JvmStatic
    fun putFloat(key: String, value: Float) = sp.edit().putFloat(key, value).apply()

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()

    @JvmStatic
    fun putStringSet(key: String, value: Set<String>) =
        sp.edit().putStringSet(key, value).apply()

    // ======================== 数据读取（get系列方法，带默认值）========================
    @JvmStatic
    fun getString(key: String, defaultValue: String = "") = sp.getString(key, defaultValue) ?: defaultValue

    /**
     * A key that was stored with a different type makes the platform getter throw
     * ClassCastException, and these wrappers do not catch it.
     */
    @JvmStatic
    fun getInt(key: String, defaultValue: Int = 0) = sp.getInt(key, defaultValue)

    @JvmStatic
    fun getLong(key: String, defaultValue: Long = 0L) = sp.getLong(key, defaultValue)

    @JvmStatic
    fun getFloat(key: String, defaultValue: Float = 0f) = sp.getFloat(key, defaultValue)

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean = false) = sp.getBoolean(key, defaultValue)

    @JvmStatic
    fun getStringSet(key: String, defaultValue: Set<String> = emptySet()) =
        sp.getStringSet(key, defaultValue) ?: defaultValue

    // ======================== 辅助方法 ========================
    /**
     * 移除指定 Key 的数据
     */
    @JvmStatic
    fun remove(key: String) = sp.edit().remove(key).apply()

    /**
     * 清空所有数据
     */
    @JvmStatic
    fun clear() = sp.edit().clear().apply()

    /**
     * 判断 Key 是否存在
     */
    @JvmStatic
    fun contains(key: String) = sp.contains(key)

    /**
     * 获取所有数据（谨慎使用，极端情况）
     */
    @JvmStatic
    fun getAll(): Map<String, *> = sp.all

    // 单例复用的Gson（避免重复创建，提升性能）
    private val gson: Gson = Gson()

    /**
     * 对象以Json字符串形式存储
     */
    fun putObject(key: String, obj: Any) {
        // The runtime class of obj decides which fields Gson writes, and fields holding null are
        // left out of the JSON.
        val jsonString = gson.toJson(obj)
        putString(key, jsonString)
    }

    /**
     * 读取Json字符串并解析为对象，解析失败返回null
     */
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        // A missing key gives the empty-string default, which Gson parses to null, so an absent
        // key and a stored empty string both come back as null.
        val jsonString = getString(key)
        return try {
            gson.fromJson(jsonString, clazz)
        } catch (e: Exception) {
            // Malformed JSON, or JSON whose shape does not fit clazz, lands here and is reported
            // as null rather than thrown.
            null
        }
    }

}
