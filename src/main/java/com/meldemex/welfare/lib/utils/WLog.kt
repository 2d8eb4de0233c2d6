/*
 * Writes log messages to Android Log at debug, info, warning or error level, but only after init
 * has turned debug on; before that every call is dropped. Each call's string fragments are joined
 * into one message. Messages longer than 1024 characters are written as several consecutive
 * entries under the same tag and level.
 */
package com.meldemex.welfare.lib.utils

import android.util.Log

/**
 * Desc: 日志打印
 */
object WLog {
    private var TAG = "fuli"
    private var isDebug = false

    fun init(tag: String = "fuli", isDebug: Boolean) {
        this.TAG = tag
        this.isDebug = isDebug
    }

    /**
    Debug->围绕代码通过“打断点”来中断程序运行，接着可以检查“对象”是否有预见的行为。
    Info->应用程序将继续正常运行时，将“信息”安置到恰当位置。
    Warning->“有用的信息”。
    Error->明确的问题，但不是那种导致应用程序崩溃的问题。
     */
    /**
     * 调试信息
     */
    fun d(vararg msg: String) {
        if (isDebug) print(Leve.D, TAG, *msg)
    }

    /**
     * Because tag comes before the vararg, a positional first argument becomes the tag:
     * dTag("Net", "ok") logs "ok" under tag "Net".
     */
    fun dTag(tag: String = TAG, vararg msg: String) {
        if (isDebug) print(Leve.D, tag, *msg)
    }

    /**
     * 错误信息
     */
    fun e(vararg msg: String) {
        if (isDebug) print(Leve.E, TAG, *msg)
    }

    fun eTag(tag: String = TAG, vararg msg: String) {
        if (isDebug) print(Leve.E, tag, *msg)
    }

    /**
     * 基本信息
     */
    fun i(vararg msg: String) {
        if (isDebug) print(Leve.I, TAG, *msg)
    }

    fun iTag(tag: String = TAG, vararg msg: String) {
        if (isDebug) print(Leve.I, tag, *msg)
    }

    /**
     * 警告信息
     */
    fun w(vararg msg: String) {
        if (isDebug) print(Leve.W, TAG, *msg)
    }

    fun wTag(tag: String = TAG, vararg msg: String) {
        if (isDebug) print(Leve.W, tag, *msg)
    }

    /**
     * 单条日志最多输出1024长度的字符串，超出部分分段输出
     */
    private const val LOG_MAX_LENGTH = 1024
    private fun print(leve: Leve, tag: String, vararg msgs: String) {
        // Fragments are joined with " | ", so ("a", "b") becomes "a | b"; a call with no fragments
        // logs an empty message.
        val msg = msgs.joinToString(" | ")
        val strLength = msg.length
        try {
            if (strLength <= LOG_MAX_LENGTH) {
                log(leve, tag, msg)
            } else {
                // A 2500-character message is written as the ranges [0,1024), [1024,2048) and
                // [2048,2500), which makes three entries.
                var start = 0
                while (start < strLength) {
                    val end = (start + LOG_MAX_LENGTH).coerceAtMost(strLength)
                    log(leve, tag, msg.substring(start, end))
                    start = end
                }
            }
        } catch (e: java.lang.Exception) {
            // Any exception thrown while splitting or logging is logged as its toString at the
            // same level instead of being rethrown.
            log(leve, tag, e.toString())
        }
    }

    private fun log(leve: Leve, tag: String, msg: String) {
        when (leve) {
            Leve.D -> Log.d(tag, msg)
            Leve.I -> Log.i(tag, msg)
            Leve.W -> Log.w(tag, msg)
            Leve.E -> Log.e(tag, msg)
        }
    }

    enum class Leve { D, I, W, E }
}
