/*
 * Runs a circular countdown-to-reward widget: a progress ring fills over totalTime milliseconds
 * while a tip bubble shows the seconds left and the reward amount. Each progress tick from the
 * ring goes through notifyProgressChanged, which may pause the ring through blockStrategy and then
 * refreshes the tip text. The ring's completion callback leads to handleProgressCompleted, which
 * plays the reward animation and notifies listeners. A four-value state (IDLE, RUNNING, PAUSED,
 * COMPLETED) gates start, pause, resume, stop and restart, and each real change is reported to the
 * registered listeners. Resets wait until the view is attached, and detaching releases the
 * animators.
 */
package com.meldemex.welfare.lib.widget.circular_reward

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.view.animation.OvershootInterpolator
import com.meldemex.welfare.lib.WelfareManager
import com.meldemex.welfare.lib.databinding.WViewRewardAmountProgressBinding
import com.meldemex.welfare.lib.utils.WAdaptScreenUtils
import com.meldemex.welfare.lib.utils.WLog
import com.meldemex.welfare.lib.utils.WSpanUtils
import kotlin.jvm.JvmOverloads
import kotlin.math.ceil

/**
 * The superclass gets the context from adjustAutoSize, so this.context and the inflated layout
 * both read resources through that wrapper.
 */
@SuppressLint("SetTextI18n")
class RewardProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context.adjustAutoSize(), attrs) {
    companion object {
        private const val MILLIS_PER_SECOND = 1000.0
        private const val ANIM_DURATION = 300L
        private const val ANIM_TRANSLATION_Y = 50f
        private const val IMG_TIP_ROTATION_DURATION = 1000L
        private const val TIP_COLLAPSE_DELAY = 3000L
        private const val PROGRESS_EPSILON = 0.01f
        /**
         * Multiplied by the display density when animating; at density 3 the tip expands to 600
         * px.
         */
        private const val TIP_TARGET_WIDTH_DP = 200f // 提示框的目標寬度(dp)
    }
    private val binding: WViewRewardAmountProgressBinding =
        WViewRewardAmountProgressBinding.inflate(LayoutInflater.from(this.context), this, true)
    /** 提示動畫 */
    private var imgTipRotate: ObjectAnimator? = null
    /**
     * Created on the first showTvTip call. Its being non-null is also what lets updateTipContent
     * write the countdown text.
     */
    private var tvTipShowAnimator: AnimatorSet? = null

    /** 是否需要在附加到窗口時重設進度狀態 */
    private var needOnAttachedResetState = false

    /** 阻擋進度策略 */
    var blockStrategy: ProgressBlockStrategy? = null

    /** 動畫策略 */
    var rewardAnimationStrategy: RewardAnimationStrategy? = null
        set(value) {
            // Assigning null installs a new DefaultRewardAnimationStrategy, so after any
            // assignment the property is non-null.
            field = value ?: DefaultRewardAnimationStrategy()
        }

    // 動畫策略相關
    private var defaultAnimationStrategy: DefaultRewardAnimationStrategy? = null

    /** 進度條的總時間 (毫秒) */
    var totalTime: Float = 5000f
        set(value) {
            // Assigning the same value returns early and triggers no reset.
            if (field == value) return
            field = value
            // isInitialized turns true at the end of init. After that, a change resets the ring,
            // and the reset waits until attach if the view is detached.
            if (isInitialized) {
                resetProgressState()
            } else {
                WLog.e("RewardProgressBar进度还未初始化完成无法设置totalTime")
            }
        }

    /** 進度條的最大值 */
    var maxProgress: Float = 1000f
        set(value) {
            field = value
            // Only the ring's maximum changes here. The animation is reconfigured with the new
            // value at the next reset or restart.
            binding.circularProgressBar.setProgressMax(value)
        }

    /** 獎勵金額 */
    var rewardAmount: Int = 40
        @SuppressLint("SetTextI18n")
        set(value) {
            field = value
            // Only the "+amount" label updates here. The tip text picks up the new amount the next
            // time its seconds count changes.
            binding.rewardSizeView.text = "+$value"
        }

    /** 按鈕提示文字 */
    var buttonHint: String
        get() = binding.btnReward.text.toString()
        set(value) { binding.btnReward.text = value }

    /**
     * Changed only through setCurrentState, so listeners see every transition.
     */
    private var currentState = ProgressState.IDLE
    val state: ProgressState get() = currentState

    /** 進度事件監聽器 */
    private val eventListeners = mutableListOf<ProgressEventListener>()

    /** 獎勵單位 */
    private fun getRewardUnit(): String {
        // Falls back to a fixed default when WelfareManager has no config or the config's unit is
        // null.
        return WelfareManager.welfareConfig?.unit ?: "金币"
    }

    // 追蹤獎勵區域上最後顯示的秒數，確保只有數字真正變動時才更新
    private var lastSeconds: Int = -1

    // 追蹤上次被阻擋的進度值
    private var lastBlockedProgress = -1f
    private val BLOCK_PROGRESS_EPSILON = 0.1f

    // 儲存上次的進度值，用於判斷是否通過阻擋點
    private var lastProgress = 0f

    /** 是否已初始化完成的標誌 */
    private var isInitialized = false

    private var hasCompleted = false

    /**
     * The reward label is set first, then the ring is configured with the current maxProgress and
     * totalTime, then the tick listener is attached. isInitialized is set last, so totalTime
     * changes made afterwards reset the ring.
     */
    init {
        binding.rewardSizeView.text = "+$rewardAmount"
        initializeProgressBar()
        setupProgressListener()
        // 設置初始化完成標誌
        isInitialized = true
    }

    /** 處理進度完成 */
    private fun handleProgressCompleted() {
        // Completion is handled once until stop, restart or a reset clears hasCompleted.
        if (hasCompleted || currentState == ProgressState.COMPLETED)  return
        hasCompleted = true
        setCurrentState(ProgressState.COMPLETED)
        // The callback passed here is empty, so notifying listeners below does not wait for the
        // reward animation to end.
        rewardAnimationStrategy?.playRewardAnimation(
            this,
            binding.ivAmountPackage,
            binding.lottieView,
            binding.rewardSizeView
        ) {  }
        notifyProgressCompleted()
    }

    /** 初始化進度條視圖和動畫 */
    private fun initializeProgressBar() {
        // Starts the ring at zero with the current max and duration. Completion is routed into
        // handleProgressCompleted.
        binding.circularProgressBar.apply {
            // 設置進度最大值
            setProgressMax(maxProgress)
            setProgress(0f)
            lastProgress = 0f // 初始化lastProgress值
            // 配置進度條動畫
            configureProgressAnimation(maxProgress, totalTime.toLong())
            // 設置動畫完成監聽器
            setOnAnimationCompleteListener {
                handleProgressCompleted()
            }
        }

        // 如果沒有設置動畫策略，創建默認策略
        if (rewardAnimationStrategy == null) {
            // 創建默認動畫策略並保存引用，以便在銷毀時釋放
            defaultAnimationStrategy = DefaultRewardAnimationStrategy()
            // The property is still null when init calls this, so the default is always created
            // here. Keeping it in defaultAnimationStrategy lets release() free it.
            rewardAnimationStrategy = defaultAnimationStrategy
        }
    }

    /** 設置進度變化監聽器 */
    private fun setupProgressListener() {
        binding.circularProgressBar.setOnProgressChangeListener { progress ->
            notifyProgressChanged(progress.toFloat())
        }
    }

    /** 通知所有監聽器進度變化 */
    private fun notifyProgressChanged(progress: Float) {
        // When checkIfPassed returns true for a tick, the ring is paused and each listener gets
        // onProgressBlocked with that progress. The tip text is refreshed either way.
        var isPassed = false
        // 判斷進度點是否通過阻擋點
        if (blockStrategy != null) {
            // The strategy receives the previous progress, the current progress and the maximum. A
            // true result pauses the bar.
            isPassed = blockStrategy!!.checkIfPassed(lastProgress, progress, maxProgress)
        }

        // 無論是否觸發阻擋，都更新進度值
        lastProgress = progress

        // 檢查是否需要阻擋動畫
        if (isPassed) {
            // 更新最後被阻擋的進度值
            lastBlockedProgress = progress

            // 阻擋動畫
            pause()

            // 通知所有監聽器進度已被阻擋
            eventListeners.forEach { it.onProgressBlocked(progress) }
        }

        // 更新顯示的文本
        updateTipContent(progress)
    }

    /** 通知所有監聽器進度完成 */
    private fun notifyProgressCompleted() {
        eventListeners.forEach { it.onProgressCompleted() }
    }

    /** 通知所有監聽器狀態變化 */
    private fun notifyStateChanged(oldState: ProgressState, newState: ProgressState) {
        eventListeners.forEach { it.onStateChanged(oldState, newState) }
    }

    /** 釋放資源，清除所有動畫和監聽器 */
    private fun release() {
        // 停止所有動畫
        stop()

        //動畫資源釋放
        imgTipRotate?.cancel()
        // Because this is cleared, a later showImgTip creates and starts a new rotation.
        imgTipRotate = null

        tvTipShowAnimator?.cancel()
        tvTipShowAnimator = null

        // 釋放動畫策略的資源
        defaultAnimationStrategy?.release()
        defaultAnimationStrategy = null

        // 清除Lottie動畫和監聽器
        binding.lottieView.apply {
            cancelAnimation()
            removeAllAnimatorListeners()
        }

        // 取消所有視圖動畫
        binding.ivAmountPackage.apply { animate().cancel() }
        binding.lottieView.apply { animate().cancel() }
        binding.rewardSizeView.apply { animate().cancel() }
        // Cancels this view's own fade from goneAnim or showAnim. An end action registered with
        // withEndAction does not run after a cancel.
        animate().cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 如果需要，重設進度狀態
        if (needOnAttachedResetState) {
            needOnAttachedResetState = false
            WLog.e("onAttachedToWindow 重设进度值")
            resetProgressState()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 釋放所有資源，確保不會發生內存泄漏
        release()
    }

    /** 重設進度狀態 */
    private fun resetProgressState() {
        // isAttachedToWindow is false after detaching. In that case the reset is postponed to the
        // next attach rather than dropped.
        if (!isAttachedToWindow) {
            WLog.e("RewardProgressBar未附加到窗口，无法重置进度状态")
            needOnAttachedResetState = true
            return
        }

        val currentState = this.currentState
        // 安全地停止進度動畫
        try {
            // 只有在動畫運行狀態下才需要停止
            if (currentState != ProgressState.IDLE && currentState != ProgressState.COMPLETED) {
                binding.circularProgressBar.stopProgressAnimation(withVibration = false)
            }
        } catch (e: Exception) {
            // 忽略可能的異常，確保方法能夠繼續執行
            WLog.d("重置进度状态时停止动画异常: ${e.message}")
        }

        // 重設進度相關變數
        hasCompleted = false
        lastBlockedProgress = -1f
        lastProgress = 0f
        lastSeconds = -1
        blockStrategy?.reset()

        // 重設進度條
        try {
            binding.circularProgressBar.apply {
                setProgress(0f)
                configureProgressAnimation(maxProgress, totalTime.toLong())
                setOnAnimationCompleteListener { handleProgressCompleted() }
            }
        } catch (e: Exception) {
            WLog.d("重置进度状态时配置动画异常: ${e.message}")
        }

        // 更新狀態為初始狀態
        setCurrentState(ProgressState.IDLE)
    }

    /**
     * 添加事件監聽器
     * @param listener 監聽器
     */
    fun addEventListener(listener: ProgressEventListener) {
        // Duplicate registrations are ignored, so each listener is called once per event.
        if (!eventListeners.contains(listener)) {
            eventListeners.add(listener)
        }
    }

    /**
     * 移除事件監聽器
     * @param listener 監聽器
     */
    fun removeEventListener(listener: ProgressEventListener) {
        eventListeners.remove(listener)
    }

    /** 開始進度動畫 */
    fun start() {
        // A GONE widget ignores start. showAnim must make it visible first.
        if (visibility == GONE) return

        when (currentState) {
            ProgressState.IDLE -> {
                // 確保在第一次啟動前設置動畫完成監聽器
                if (binding.circularProgressBar.onAnimationCompleteListener == null) {
                    binding.circularProgressBar.setOnAnimationCompleteListener {
                        handleProgressCompleted()
                    }
                }

                val currentProgress = binding.circularProgressBar.progress
                // Only used in the log. Example: progress 250 of 1000 with totalTime 5000 gives (1
                // - 0.25) * 5000 = 3750 ms.
                val durationMs = ((1.0 - currentProgress / maxProgress) * totalTime).toLong()
                WLog.d("开始播放，当前进度：$currentProgress，动画时长：$durationMs")
                binding.circularProgressBar.startProgressAnimation()
                setCurrentState(ProgressState.RUNNING)
                // Tip animations are started only from IDLE. Resuming from PAUSED does not replay
                // them.
                showTipAnimations()
            }

            ProgressState.PAUSED -> {
                resume()
            }

            ProgressState.RUNNING -> { /* 已在運行中，無需操作 */
            }

            ProgressState.COMPLETED -> {
                // restart calls stop, which sets IDLE, so restart's closing start() takes the IDLE
                // branch rather than coming back here.
                restart()
            }
        }
    }

    /** 顯示圖片和文字提示動畫 */
    private fun showTipAnimations() {
        showTvTip()
        showImgTip()
    }

    /** 顯示圖片提示動畫 */
    private fun showImgTip() {
        // 如果動畫已經在執行，不需要重新啟動
        if (imgTipRotate != null) {
            // Once created, the rotation repeats until release() cancels and clears it.
            return
        }
        val ivAmountTip = binding.ivAmountTip

        ivAmountTip.visibility = VISIBLE
        // === 正向擺轉動畫 ===
        ivAmountTip.pivotX = 0f  // 左下角
        ivAmountTip.pivotY = ivAmountTip.height.toFloat()
        imgTipRotate = ObjectAnimator.ofFloat(ivAmountTip, View.ROTATION, 0f, 15f, -10f, 5f, 0f)
        imgTipRotate?.let {
            it.repeatCount = ObjectAnimator.INFINITE
            it.repeatMode = ObjectAnimator.RESTART  // 每次都從 0f 開始
            it.duration = IMG_TIP_ROTATION_DURATION
            it.interpolator = OvershootInterpolator()  // 彈性動畫
            it.start()
        }
    }

    /**
     * 顯示文字提示動畫
     */
    private fun showTvTip() {
        // Only a running set blocks a replay. A finished set is replaced, so each start from IDLE
        // can play the expand and collapse again.
        val isAnimatorRan = tvTipShowAnimator != null && (tvTipShowAnimator?.isRunning
            ?: false)
        if (isAnimatorRan) return

        // 提示框寬度在當前寬度與目標寬度之間切換
        val backgroundTipLayout = binding.backgroundTipLayout
        // 展開動畫配置
        val expandAnimator = ValueAnimator.ofInt(
            backgroundTipLayout.width,
            (TIP_TARGET_WIDTH_DP * resources.displayMetrics.density).toInt()
        ).apply {
            duration = ANIM_DURATION
            addUpdateListener { valueAnimator ->
                val params = backgroundTipLayout.layoutParams
                params.width = valueAnimator.animatedValue as Int
                backgroundTipLayout.layoutParams = params
            }
        }

        // 收合動畫配置
        val collapseAnimator = ValueAnimator.ofInt(
            (TIP_TARGET_WIDTH_DP * resources.displayMetrics.density).toInt(),
            backgroundTipLayout.width
        ).apply {
            duration = ANIM_DURATION
            startDelay = TIP_COLLAPSE_DELAY
            addUpdateListener { valueAnimator ->
                val params = backgroundTipLayout.layoutParams
                params.width = valueAnimator.animatedValue as Int
                backgroundTipLayout.layoutParams = params
            }
        }

        // 組合動畫
        tvTipShowAnimator = AnimatorSet().apply {
            playSequentially(expandAnimator, collapseAnimator)
        }
        tvTipShowAnimator?.start()
    }

    /**
     * 更新提示內容，根據當前進度計算剩餘秒數
     * @param progress 當前進度
     */
    private fun updateTipContent(progress: Float) {
        // 使用百分比計算剩餘時間
        val remainingPercentage = 1 - (progress / maxProgress)
        // Example: progress 250, max 1000, totalTime 5000 gives 0.75 * 5000 = 3750 ms, and
        // ceil(3.75) shows 4 seconds.
        val remainingMillis = remainingPercentage * totalTime
        // 向上取整到整數秒
        val remainingSeconds = ceil(remainingMillis / MILLIS_PER_SECOND).toInt()

        // 只在秒數需要更新時才更新顯示
        if (remainingSeconds > 0 && remainingSeconds != lastSeconds &&
            tvTipShowAnimator != null
        ) {
            WLog.d("更新秒数：$remainingSeconds")
            lastSeconds = remainingSeconds
            WSpanUtils.with(binding.tvTip)
                .appendLine("${remainingSeconds}秒后可领取")
                .setFontSize(16, true)
                .append("$rewardAmount${getRewardUnit()}")
                .setFontSize(20, true)
                .create()
        }
    }

    /** 暫停進度動畫 */
    fun pause() {
        if (visibility == GONE) return
        // Only RUNNING can pause. This is also the path taken when the block strategy reports a
        // pass. Unlike stop() and reset, it stops with vibration.
        if (currentState != ProgressState.RUNNING) return
        binding.circularProgressBar.stopProgressAnimation(withVibration = true)
        setCurrentState(ProgressState.PAUSED)
    }

    /** 恢復進度動畫 */
    fun resume() {
        if (visibility == GONE) return
        if (currentState != ProgressState.PAUSED) return

        // Moves back to RUNNING without replaying the tip animations.
        binding.circularProgressBar.startProgressAnimation()
        setCurrentState(ProgressState.RUNNING)
    }

    /** 停止進度動畫 */
    fun stop() {
        if (visibility == GONE) return
        // This does not zero the progress or the block tracking. restart and resetProgressState do
        // that themselves.
        binding.circularProgressBar.stopProgressAnimation(withVibration = false)
        hasCompleted = false
        setCurrentState(ProgressState.IDLE)
    }

    /** 重新開始進度動畫 */
    fun restart() {
        stop()
        // 重設所有進度相關狀態
        hasCompleted = false
        lastBlockedProgress = -1f
        lastProgress = 0f
        blockStrategy?.reset()
        // 確保先停止所有動畫
        binding.circularProgressBar.stopProgressAnimation()
        // 重設進度到初始狀態
        binding.circularProgressBar.setProgress(0f)
        // 重新配置進度條動畫
        binding.circularProgressBar.configureProgressAnimation(maxProgress, totalTime.toLong())
        // 重新設置動畫完成監聽器
        binding.circularProgressBar.setOnAnimationCompleteListener {
            handleProgressCompleted()
        }
        // 更新狀態為初始狀態
        setCurrentState(ProgressState.IDLE)
        // 重新開始動畫
        start()
    }

    private fun setCurrentState(value: ProgressState) {
        // Calls with the same state do nothing, so listeners only hear about actual transitions.
        if (currentState != value) {
            val old = currentState
            currentState = value
            notifyStateChanged(old, value)
        }
    }

    fun goneAnim() {
        if (!isAttachedToWindow) return
        if (visibility == GONE) return
        // Progress stops before the fade. Alpha goes to 0 over 300 ms, and only then does the view
        // become GONE.
        stop()
        animate()
            .alpha(0f)
            .setDuration(ANIM_DURATION)
            .withEndAction {
                visibility = GONE
            }
            .start()
    }

    fun showAnim() {
        if (!isAttachedToWindow) return
        if (visibility == VISIBLE) return
        // Visibility is set first so the fade is seen. Alpha animates from its current value to 1.
        // Progress is not restarted here.
        visibility = VISIBLE

        animate()
            .alpha(1f)
            .setDuration(ANIM_DURATION)
            .start()
    }

}

/**
 * Returns a ContextWrapper that keeps its own Resources, built from the base context's assets,
 * display metrics and configuration.
 */
internal fun Context.adjustAutoSize(): Context {
    return object : ContextWrapper(this) {
        private var mResources: Resources? = null

        init {
            val res = super.getResources()
            // A separate Resources instance rather than the one the base context returns.
            mResources = Resources(res.assets, res.displayMetrics, res.configuration)
        }

        override fun getResources(): Resources? {
            mResources?.let {
                @Suppress("DEPRECATION")
                WAdaptScreenUtils.adaptWidth(it, 375)
            }
            return mResources
        }
    }
}
