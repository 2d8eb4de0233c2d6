/*
 * Manages a single SoundPool, with registration, on-demand loading, a cache capped at 20 loaded
 * sounds, and deferred playback. init must be called first: it stores the application context,
 * builds the pool and registers the preload list. registerSound records a SoundInfo per resource
 * id. play loads the sound if needed, and because SoundPool loads asynchronously it queues a
 * repeat call in pendingPlays until the load-complete listener marks the sample id as loaded. lock
 * guards lruCache, loadedSoundIds and pendingPlays. release clears all state, after which init is
 * needed again.
 */
package com.meldemex.welfare.lib.utils

import android.annotation.SuppressLint
import android.content.Context
import android.media.SoundPool
import androidx.annotation.RawRes
import java.util.concurrent.ConcurrentHashMap

/**
 * FuLi Library - 音频管理器（基于SoundPool）
 *
 * 封装Android SoundPool，提供无头音频播放功能
 * 支持延迟加载、LRU缓存、线程安全
 *
 * 使用方式：
 * 1. 在Application中初始化：WSoundManager.init(context)
 * 2. 注册音频：WSoundManager.registerSound(R.raw.sound_click)
 * 3. 播放音频：WSoundManager.play(R.raw.sound_click)
 */
@SuppressLint("StaticFieldLeak")
object WSoundManager {

    // ============ 配置 ============

    // SoundPool最大并发数量
    private const val MAX_STREAMS = 10

    // 默认LRU缓存大小
    private const val DEFAULT_LRU_CACHE_SIZE = 20

    // ============ 线程安全 ============

    private val lock = Any()

    // ============ 数据结构 ============

    /**
     * 音频信息
     */
    private data class SoundInfo(
        @RawRes val resId: Int,
        var soundId: Int = 0,
        var streamId: Int = 0,
        var isPreloaded: Boolean = false
    )

    // ============ 核心变量 ============

    @Volatile
    private var context: Context? = null

    /**
     * Null before init and after release; play, stop, unload and loadSound return early while it
     * is null.
     */
    @Volatile
    private var soundPool: SoundPool? = null

    // 已注册的音频映射：resId -> SoundInfo
    private val registeredSounds = ConcurrentHashMap<Int, SoundInfo>()

    // LRU缓存：资源ID -> SoundInfo
    private val lruCache = object : LinkedHashMap<Int, SoundInfo>(
        DEFAULT_LRU_CACHE_SIZE,
        0.75f,
        true
    ) {
        // LinkedHashMap calls this after each insertion, and in access order the eldest entry is
        // the least recently inserted or accessed. Inserting a 21st sound evicts one entry. This
        // runs inside loadSound's synchronized(lock), so loadedSoundIds is changed under the lock.
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Int, SoundInfo>?): Boolean {
            if (size > DEFAULT_LRU_CACHE_SIZE && eldest != null) {
                val oldestResId = eldest.key
                val oldestInfo = eldest.value
                // 移除时从SoundPool中卸载音频
                soundPool?.unload(oldestInfo.soundId)
                loadedSoundIds.remove(oldestInfo.soundId)
                // 标记为未加载，下次播放时重新加载
                oldestInfo.soundId = 0
                WLog.d("[WSoundManager] LRU 移除音频: resId=$oldestResId")
                // 返回true表示执行移除，false表示保留
                return true
            }
            // 返回false表示不移除任何条目
            return false
        }
    }

    // 预加载的资源ID集合
    private val preloadResIds = mutableSetOf<Int>()

    // 已完成加载的soundId集合（受lock保护）
    private val loadedSoundIds = mutableSetOf<Int>()

    // 等待加载完成后执行的播放：soundId -> 播放动作（受lock保护）
    private val pendingPlays = mutableMapOf<Int, () -> Unit>()

    // ============ 状态查询 ============

    /**
     * 检查音频管理器是否已初始化
     *
     * @return true表示已初始化，可以使用
     */
    @JvmStatic
    fun isInitialized(): Boolean = soundPool != null && context != null

    /**
     * 获取已注册音频数量
     */
    @JvmStatic
    fun getRegisteredSoundCount(): Int = registeredSounds.size

    /**
     * 获取已加载音频数量（已获得有效soundId的音频）
     */
    @JvmStatic
    fun getLoadedSoundCount(): Int = registeredSounds.values.count { it.soundId > 0 }

    // ============ 核心方法 ============

    /**
     * 初始化音频管理器
     *
     * 内部使用ApplicationContext以避免内存泄漏
     *
     * @param context Application Context
     * @param preloadResIds 预加载的音频资源ID列表（可选）
     *
     * 使用示例：
     * ```
     * class MyApplication : Application() {
     *     override fun onCreate() {
     *         super.onCreate()
     *         WSoundManager.init(this, listOf(
     *             R.raw.sound_click,
     *             R.raw.sound_complete
     *         ))
     *     }
     * }
     * ```
     */
    @JvmStatic
    fun init(context: Context, preloadResIds: List<Int> = emptyList()) {
        // 重复初始化检查
        if (this.context != null) {
            // A second call is ignored entirely, including any new preload list.
            WLog.eTag("fuli", "WSoundManager", "音频管理器已初始化，重复调用 init()")
            return
        }

        this.context = context.applicationContext
        this.preloadResIds.addAll(preloadResIds)

        // 创建SoundPool
        soundPool = SoundPool.Builder()
            .setMaxStreams(MAX_STREAMS)
            .build()
            .apply {
                // Runs once per asynchronous load; status 0 means success. The pending play is
                // removed whatever the status, so a failed load drops it. The play is invoked
                // after the synchronized block, so it runs without the lock held.
                setOnLoadCompleteListener { _, sampleId, status ->
                    val pending = synchronized(lock) {
                        if (status == 0) loadedSoundIds.add(sampleId)
                        pendingPlays.remove(sampleId)
                    }
                    if (status == 0) pending?.invoke()
                }
            }

        // 加载预加载音频
        preloadResIds.forEach { resId ->
            registerSound(resId, preload = true)
        }

        WLog.d("[WSoundManager] 初始化完成，预加载音频数量: ${preloadResIds.size}")
    }

    /**
     * 注册音频
     *
     * @param resId 音频资源ID
     * @param preload 是否预加载（默认false，延迟加载）
     *
     * 使用示例：
     * ```
     * // 注册普通音频（延迟加载）
     * WSoundManager.registerSound(R.raw.sound_click)
     *
     * // 注册需要预加载的音频
     * WSoundManager.registerSound(R.raw.sound_complete, preload = true)
     * ```
     */
    @JvmStatic
    fun registerSound(@RawRes resId: Int, preload: Boolean = false) {
        // 检查是否已初始化
        if (context == null) {
            WLog.e("[WSoundManager] 未初始化，无法注册音频: resId=$resId")
            return
        }

        // 检查是否已注册
        if (registeredSounds.containsKey(resId)) {
            WLog.d("[WSoundManager] 音频已注册: resId=$resId")
            return
        }

        // 创建音频信息
        val soundInfo = SoundInfo(resId = resId, isPreloaded = preload)
        registeredSounds[resId] = soundInfo

        // 如果需要预加载，立即加载
        if (preload) {
            loadSound(soundInfo)
        }

        WLog.d("[WSoundManager] 注册音频: resId=$resId, preload=$preload")
    }

    /**
     * 播放音频
     *
     * @param resId 音频资源ID
     * @param loop 循环次数（0=不循环，-1=无限循环）
     * @param rate 播放速率（0.5-2.0，1.0为正常速率）
     * @param volume 音量（0.0-1.0）
     * @return Int 流ID（streamId），用于停止播放，失败返回0
     *
     * 使用示例：
     * ```
     * // 播放一次
     * WSoundManager.play(R.raw.sound_click)
     *
     * // 循环播放3次
     * WSoundManager.play(R.raw.sound_click, loop = 2)
     *
     * // 无限循环
     * WSoundManager.play(R.raw.sound_click, loop = -1)
     *
     * // 改变播放速率（1.5倍速）
     * WSoundManager.play(R.raw.sound_click, rate = 1.5f)
     *
     * // 改变音量（50%音量）
     * WSoundManager.play(R.raw.sound_click, volume = 0.5f)
     * ```
     */
    @JvmStatic
    @JvmOverloads
    fun play(
        @RawRes resId: Int,
        loop: Int = 0,
        rate: Float = 1.0f,
        volume: Float = 1.0f
    ): Int {
        val pool = soundPool ?: run {
            WLog.e("[WSoundManager] SoundPool 未初始化，无法播放音频: resId=$resId")
            return 0
        }

        val soundInfo = registeredSounds[resId] ?: run {
            WLog.e("[WSoundManager] 音频未注册: resId=$resId")
            return 0
        }

        // 如果未加载，先加载
        if (soundInfo.soundId == 0) {
            loadSound(soundInfo)
        }

        // 检查是否加载成功
        if (soundInfo.soundId == 0) {
            WLog.e("[WSoundManager] 音频加载失败，无法播放: resId=$resId")
            return 0
        }

        // 加载尚未完成时，待加载完成后再播放
        val pendingSoundId = soundInfo.soundId
        val queued = synchronized(lock) {
            if (pendingSoundId in loadedSoundIds) {
                false
            } else {
                // Only one pending play is kept per soundId. Two calls before the load completes
                // keep only the second call's parameters. When it runs, the repeat call finds the
                // id loaded and plays.
                pendingPlays[pendingSoundId] = { play(resId, loop, rate, volume) }
                true
            }
        }
        if (queued) {
            WLog.d("[WSoundManager] 音频加载中，加载完成后播放: resId=$resId")
            return 0
        }

        // 播放音频
        val streamId = pool.play(
            soundInfo.soundId,
            volume,         // 左声道音量
            volume,         // 右声道音量
            1,              // 优先级
            loop,           // 循环次数
            rate            // 播放速率
        )

        // SoundPool.play returns 0 on failure. Only a successful streamId is stored, replacing the
        // earlier one, so stop targets only the latest stream of each sound.
        if (streamId > 0) {
            soundInfo.streamId = streamId
            WLog.d("[WSoundManager] 播放音频: resId=$resId, streamId=$streamId")
        } else {
            WLog.e("[WSoundManager] 播放音频失败: resId=$resId")
        }

        return streamId
    }

    /**
     * 停止播放指定音频
     *
     * @param resId 音频资源ID
     *
     * 注意：SoundPool通过streamId停止播放，这里通过resId查找streamId
     */
    @JvmStatic
    fun stop(@RawRes resId: Int) {
        val pool = soundPool ?: return
        val soundInfo = registeredSounds[resId] ?: return

        // A streamId of 0 means no stream is recorded, so there is nothing to stop.
        if (soundInfo.streamId > 0) {
            pool.stop(soundInfo.streamId)
            soundInfo.streamId = 0
            WLog.d("[WSoundManager] 停止播放音频: resId=$resId")
        }
    }

    /**
     * 停止所有音频播放
     */
    @JvmStatic
    fun stopAll() {
        registeredSounds.values.forEach { soundInfo ->
            stop(soundInfo.resId)
        }
    }

    /**
     * 卸载指定音频
     *
     * 会从SoundPool中卸载音频并从LRU缓存中移除，注册信息保留
     *
     * @param resId 音频资源ID
     */
    @JvmStatic
    fun unload(@RawRes resId: Int) {
        val pool = soundPool ?: return
        val soundInfo = registeredSounds[resId] ?: return

        // 停止播放
        if (soundInfo.streamId > 0) {
            pool.stop(soundInfo.streamId)
            soundInfo.streamId = 0
        }

        // 从SoundPool中卸载
        if (soundInfo.soundId > 0) {
            pool.unload(soundInfo.soundId)
            soundInfo.soundId = 0
        }

        // 从LRU缓存中移除
        synchronized(lock) {
            lruCache.remove(resId)
        }

        WLog.d("[WSoundManager] 卸载音频: resId=$resId")
    }

    /**
     * 释放所有音频资源
     *
     * 释放SoundPool并清空所有缓存
     * 调用后需要重新调用init()才能使用
     */
    @JvmStatic
    fun release() {
        // 停止所有播放
        stopAll()

        // 释放SoundPool
        soundPool?.release()
        // Once the pool is null, play returns 0 and stop and unload do nothing.
        soundPool = null

        // 清空所有缓存
        synchronized(lock) {
            registeredSounds.clear()
            lruCache.clear()
            preloadResIds.clear()
            loadedSoundIds.clear()
            pendingPlays.clear()
        }

        // Clearing the context is what lets a later init proceed past its duplicate check, and it
        // makes registerSound refuse calls until then.
        context = null

        WLog.d("[WSoundManager] 已释放所有资源")
    }

    // ============ 内部方法 ============

    /**
     * 加载音频
     *
     * @param soundInfo 音频信息
     */
    private fun loadSound(soundInfo: SoundInfo) {
        val pool = soundPool ?: return
        val ctx = context ?: return

        // A sound that already has a soundId is not loaded again.
        if (soundInfo.soundId > 0) {
            // 已经加载，直接返回
            return
        }

        // 加载音频
        val soundId = pool.load(ctx, soundInfo.resId, 1)

        // load returns the id right away, but the sample can only be played after the listener
        // reports it loaded.
        if (soundId > 0) {
            soundInfo.soundId = soundId
            // Set on every load that starts, including lazy loads made from play.
            soundInfo.isPreloaded = true

            // 加入LRU缓存
            synchronized(lock) {
                // Inserting here can trigger removeEldestEntry and evict another sound, all while
                // holding the lock.
                lruCache[soundInfo.resId] = soundInfo
            }

            WLog.d("[WSoundManager] 加载音频成功: resId=${soundInfo.resId}, soundId=$soundId")
        } else {
            WLog.e("[WSoundManager] 加载音频失败: resId=${soundInfo.resId}")
        }
    }
}
