/*
 * Holds process-wide guide state: the config from init, one UserGuideService per run, the step key
 * to run next, and a weakly held UI handler. start needs init first and creates the service.
 * Handler registration, tryResumeGuide and setAndResumeGuideStep all go through resumeGuide.
 * resumeGuide runs the current step only when service, step and a live handler all exist and that
 * handler lists the step. Until then the step waits. Reaching END clears the service, the step and
 * the handler, so start can run again.
 */
package com.meldemex.welfare.lib.features.guide

import com.meldemex.welfare.lib.WelfareConfig
import com.meldemex.welfare.lib.utils.WLog
import java.lang.ref.WeakReference

object WelfareGuideManager {

    /**
     * This reference alone does not keep the handler reachable; once the handler is collected,
     * get() returns null and resumeGuide treats that as no handler.
     */
    private var activeGuideUIHandler: WeakReference<GuideUIHandler>? = null
    private var currentUserGuideService: UserGuideService? = null
    private var currentGuideStepKey: GuideStepKey? = null
    private var guideConfig: WelfareConfig? = null

    /**
     * 注册 UI 处理器，并尝试恢复引导。
     */
    @JvmStatic
    fun registerGuideUIHandler(handler: GuideUIHandler) {
        WLog.d("WelfareGuideManager", "UI 处理器已注册: ${handler.javaClass.simpleName}")
        // Any earlier handler is replaced without being checked.
        activeGuideUIHandler = WeakReference(handler)
        // UI 注册后，尝试恢复引导
        resumeGuide()
    }

    /**
     * 尝试恢复引导流程。
     * 当 UI 注册或应用恢复时调用此方法。
     * @return 如果引导成功恢复并执行，返回 true。
     */
    private fun resumeGuide(): Boolean {
        val service = currentUserGuideService
        val stepKey = currentGuideStepKey
        val handler = activeGuideUIHandler?.get()

        if (service != null && stepKey != null && handler != null) {
            // For example, with LOGIN pending and a handler whose handledSteps lacks LOGIN,
            // nothing runs and LOGIN stays pending for a later handler.
            if (handler.handledSteps.contains(stepKey)) {
                WLog.d("WelfareGuideManager", "UI 已就绪，恢复执行步骤: $stepKey")
                // UI 已就绪，重新触发当前步骤以继续流程
                service.transitionTo(stepKey, handler)
                return true
            } else {
                WLog.d("WelfareGuideManager", "UI [${handler.javaClass.simpleName}] 无法处理当前步骤 [$stepKey]，等待中...")
            }
        }
        return false
    }

    /**
     * 启动福利中心的用户引导流程。
     * @param initialStep 引导开始的第一个步骤，默认为 LOGIN。
     */
    @JvmStatic
    fun start(initialStep: GuideStepKey = GuideStepKey.LOGIN) {
        if (!isInit) {
            WLog.e("WelfareGuideManager", "尚未初始化，无法启动用户引导")
            return
        }

        // A second start before END is ignored, even with a different initialStep.
        if (currentUserGuideService != null) {
            WLog.d("WelfareGuideManager", "引导已在进行中，无需重复启动。")
            return
        }

        guideConfig?.let {
            // 1. 创建引导服务实例
            currentUserGuideService = UserGuideService(it)
            // 2. 设置要执行的第一个步骤
            currentGuideStepKey = initialStep
            WLog.d("WelfareGuideManager", "用户引导服务已初始化，等待 UI 注册...")
            // 3. 尝试立即执行（如果 UI 此时已注册）
            resumeGuide()
        }
    }

    /**
     * 尝试恢复中断的引导。
     */
    @JvmStatic
    fun tryResumeGuide() {
        resumeGuide()
    }

    /**
     * 注销 UI 处理器。
     */
    @JvmStatic
    fun unregisterGuideUIHandler(handler: GuideUIHandler) {
        // 只有当注销的 handler 是当前活动的 handler 时才执行
        if (activeGuideUIHandler?.get() == handler) {
            WLog.d("WelfareGuideManager", "UI 处理器已注销: ${handler.javaClass.simpleName}")
            activeGuideUIHandler?.clear()
            activeGuideUIHandler = null
            // 这里不清除 currentUserGuideService，以便页面切换后引导能继续
        }
    }

    // 框架内部调用
    internal fun init(config: WelfareConfig) {
        this.guideConfig = config
    }

    val isInit: Boolean
        get() = this.guideConfig != null

    // 框架内部调用，当引导流程最终结束时调用
    internal fun onGuideFinished() {
        currentUserGuideService = null
        currentGuideStepKey = null
        activeGuideUIHandler?.clear()
        activeGuideUIHandler = null
        WLog.d("WelfareGuideManager", "引导流程结束，资源已释放。")
    }

    // 框架内部调用，用于设置下一个要执行的步骤
    internal fun setAndResumeGuideStep(key: GuideStepKey): Boolean {
        // The key is stored before resuming, so a handler that registers later still picks it up.
        currentGuideStepKey = key
        // 如果是 END，直接清理
        if (key == GuideStepKey.END) {
            onGuideFinished()
            return true
        }
        // 尝试立即恢复（如果此时 UI 正好可用）
        return resumeGuide()
    }
}
