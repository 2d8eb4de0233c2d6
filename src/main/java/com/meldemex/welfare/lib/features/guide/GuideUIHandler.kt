package com.meldemex.welfare.lib.features.guide

import android.view.View

/**
 * Implementers must be a Fragment or LifecycleOwner, or lifecycleOwner throws.
 */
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
