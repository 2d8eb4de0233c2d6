/*
 * Defines what a screen exposes to guide steps, plus helpers that poll for a guide view until it
 * is usable or a timeout yields null, and that resolve a handler's context and lifecycle from
 * whether it is a Fragment, Activity or LifecycleOwner.
 */
package com.meldemex.welfare.lib.features.guide

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.meldemex.welfare.lib.utils.WLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

interface GuideUIHandler {

    /**
     * 本页面 *真正能处理* 的步骤（引导用）
     */
    val handledSteps: List<GuideStepKey>

    /**
     * 引导执行期间的唯一 View 查找入口
     */
    fun findGuideView(viewId: Int): View?
}

/**
 * 确保视图已准备好进行交互（已附加到窗口、已布局且宽度大于 0）
 * @param findView 查找视图的挂起函数，每 300ms 重新查找一次直到视图就绪
 */
internal suspend fun ensureViewIsReady(findView: (suspend () -> View?)): View {
    var targetView: View? = findView()
    // Polls every 300ms with no limit of its own, so callers must bound it, as
    // findGuideViewTimeOut does with a timeout.
    while (targetView == null || !targetView.isAttachedToWindow || !targetView.isLaidOut || targetView.width <= 0) {
        delay(300)
        targetView = findView()
    }
    return targetView
}

suspend fun GuideUIHandler.findGuideViewTimeOut(@IdRes viewId: Int, timeout: Long = 1000): View? {
    // Runs on the main thread in the owner's lifecycleScope, so the lookup is cancelled when that
    // lifecycle ends.
    return withContext(lifecycleOwner.lifecycleScope.coroutineContext + Dispatchers.Main) {
        withTimeoutOrNull(timeout) {
            ensureViewIsReady {
                try {
                    findGuideView(viewId)
                } catch (e: Exception) {
                    WLog.d("findGuideView发生异常", e.toString())
                    null
                }
            }
        }
    }
}

fun GuideUIHandler.getUIContext(): Context? = when (this) {
    is Fragment -> context
    is Activity -> this
    else -> null
}

@JvmName("getUIContextOf")
fun getUIContext(handler: GuideUIHandler): Context? = handler.getUIContext()

/**
 * Fragment is checked first because it is itself a LifecycleOwner; its view lifecycle is used
 * instead.
 */
val GuideUIHandler.lifecycleOwner: LifecycleOwner
    get() = when (this) {
        is Fragment -> viewLifecycleOwner
        is LifecycleOwner -> this
        else -> throw IllegalStateException("无法获取生命周期所有者")
    }
