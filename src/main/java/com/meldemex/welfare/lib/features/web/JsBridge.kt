/*
 * Exposes native actions to H5 pages in WelfareWebActivity through @JavascriptInterface methods:
 * running a rewarded-ad task, closing the page and forwarding a share request. The activity is
 * held only weakly, so each step looks it up again and does nothing once it is gone. adshow reads
 * the task from shareExtras, then in the activity's lifecycleScope fetches user info, shows the
 * ad, submits the task, fetches user info again and calls the page's adclose or aderror JavaScript
 * functions. Replies to the page go through loadUrl with javascript: URLs.
 */
package com.meldemex.welfare.lib.features.web

import android.webkit.JavascriptInterface
import androidx.lifecycle.lifecycleScope
import com.meldemex.welfare.lib.WelfareManager
import com.meldemex.welfare.lib.data.WelfareAdSource
import com.meldemex.welfare.lib.data.result.WelfareResult
import com.meldemex.welfare.lib.dialog.WelfareRewardCoinTipDialog
import com.meldemex.welfare.lib.domain.TaskDomain
import com.meldemex.welfare.lib.domain.UserDomain
import com.meldemex.welfare.lib.utils.WLog
import com.meldemex.welfare.lib.utils.WNumberUtils
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch

/**
 * H5 与 原生 (Native) 进行交互的 JavascriptInterface 桥接类
 */
class JsBridge(
    activity: WelfareWebActivity,
    val url: String,
    val shareExtras: Map<String, Any> = emptyMap()
) {

    /**
     * Weak, so a bridge still held by the WebView does not keep a finished activity alive; it is
     * set once in init.
     */
    private var activityRef: WeakReference<WelfareWebActivity>

    init {
        activityRef = WeakReference(activity)
    }

    private fun getActivity(): WelfareWebActivity? {
        return activityRef.get()
    }

    /**
     * 向 H5 发送 Toast 提示
     */
    private fun webToast(msg: String?) {
        val webView = getActivity()?.viewBinding?.webView
        // 转义后放入 JS 单引号字符串
        val safeMsg = msg?.replace("\\", "\\\\")?.replace("'", "\\'")?.replace("\n", "\\n")?.replace("\r", "\\r")
        // Posted to the WebView because JavascriptInterface calls arrive off the main thread and
        // loadUrl must run there. A null msg becomes the literal text null inside the JS string.
        webView?.post { webView.loadUrl("javascript:showToast('$safeMsg')") }
    }

    /**
     * H5 调用此方法，执行广告展示及任务提交
     */
    @JavascriptInterface
    fun adshow(taskId: String, subTaskId: String, scene: String, gold: String) {
        WLog.d("JsBridge", "adshow 被调用 -> taskId: $taskId, subTaskId: $subTaskId, scene: $scene, gold: $gold")
        
        // shareExtras must carry a TaskDomain under the key task. If it is missing or has another
        // type, the call ends here and the page gets a toast.
        val task = shareExtras["task"] as? TaskDomain
        if (task == null) {
            WLog.e("JsBridge", "adshow 失败: shareExtras 中缺少 task 数据")
            webToast("任务数据异常")
            return
        }

        // Takes the first sub-task whose id matches, so a duplicated id resolves to the earlier
        // entry.
        val item = task.subTasks.find { it.subTaskId == subTaskId }
        if (item == null) {
            WLog.e("JsBridge", "adshow 失败: 找不到对应的子任务 subTaskId: $subTaskId")
            webToast("子任务数据异常")
            return
        }

        val requirementsImpl = WelfareManager.welfareRepository
        if (requirementsImpl == null) {
            WLog.e("JsBridge", "adshow 失败: WelfareManager.welfareRepository 未初始化")
            webToast("请检查系统是正确初始化")
            return
        }

        // If the activity is already gone, no coroutine starts and the page gets no callback.
        // Running in lifecycleScope cancels the flow when the activity is destroyed.
        getActivity()?.lifecycleScope?.launch {
            WLog.d("JsBridge", "开始执行广告展示流程...")
            getActivity()?.showLoadingDialog()
            
            // 1. 获取广告前用户信息 (用于计算收益差)
            val userResultBefore = requirementsImpl.getUserInfo()
            if (userResultBefore is WelfareResult.Error) {
                WLog.e("JsBridge", "获取广告前用户信息失败: ${userResultBefore.msg}")
                getActivity()?.hideLoadingDialog()
                webToast(userResultBefore.msg)
                getActivity()?.viewBinding?.webView?.loadUrl("javascript:aderror()")
                return@launch
            }
            val userDomainBefore: UserDomain? = (userResultBefore as? WelfareResult.Success)?.data
            // A Success with null data counts as 0.0, so the later difference equals the whole
            // after amount.
            val beforeAmount = userDomainBefore?.ecpmAmount ?: 0.0
            WLog.d("JsBridge", "广告前账户金额: $beforeAmount")

            // 2. 调用激励视频广告
            WLog.d("JsBridge", "正在请求激励视频广告...")
            val currentActivity = getActivity()
            if (currentActivity == null) {
                WLog.e("JsBridge", "请求激励视频广告失败: activity 为空")
                return@launch
            }
            
            // Suspends until the ad finishes or fails. An Error stops the flow before
            // submitTaskData is called.
            val adResult = requirementsImpl.requestRewardAd(
                currentActivity,
                WelfareAdSource.Task(task, item)
            )
            
            if (adResult is WelfareResult.Error) {
                WLog.e("JsBridge", "激励视频请求/展示失败: ${adResult.msg}")
                getActivity()?.hideLoadingDialog()
                webToast(adResult.msg)
                getActivity()?.viewBinding?.webView?.loadUrl("javascript:aderror()")
                return@launch
            }
            WLog.d("JsBridge", "激励视频展示并播放完成")

            // 3. 提交任务数据
            WLog.d("JsBridge", "正在提交任务数据...")
            // This result is checked only after adclose has been sent, so the page gets adclose
            // even when submission failed.
            val submitResult = requirementsImpl.submitTaskData(task, item)
            
            // 再次获取用户信息以计算收益差
            val userResultAfter = requirementsImpl.getUserInfo()
            if (userResultAfter is WelfareResult.Error) {
                WLog.e("JsBridge", "获取广告后用户信息失败: ${userResultAfter.msg}")
                getActivity()?.hideLoadingDialog()
                webToast(userResultAfter.msg)
                getActivity()?.viewBinding?.webView?.loadUrl("javascript:aderror()")
                return@launch
            }
            val userDomainAfter: UserDomain? = (userResultAfter as? WelfareResult.Success)?.data
            val afterAmount = userDomainAfter?.ecpmAmount ?: 0.0

            // 计算本次广告增加的金额
            val amount = afterAmount - beforeAmount
            // The difference is taken in Double, so before 1.2 and after 1.35 give
            // 0.15000000000000013. formatDigits turns that value into the text passed to adclose.
            val formattedAmount = WNumberUtils.formatDigits(amount, false, 0, 2, false)
            WLog.d("JsBridge", "任务提交完成. 收益详情: 广告前=$beforeAmount, 广告后=$afterAmount, 增加金额=$formattedAmount")

            // 4. 执行 H5 回调
            val jsCall = "javascript:adclose($formattedAmount)"
            WLog.d("JsBridge", "执行 H5 回调: $jsCall")
            // formattedAmount is written into the call without quotes, so the page receives it as
            // a number literal.
            getActivity()?.viewBinding?.webView?.loadUrl(jsCall)
            getActivity()?.hideLoadingDialog()
            
            // On a failed submission the page gets a toast after adclose, and no reward dialog is
            // shown.
            if (submitResult is WelfareResult.Error) {
                WLog.e("JsBridge", "任务数据提交返回错误: ${submitResult.msg}")
                webToast(submitResult.msg)
                return@launch
            }

            // 5. 展示奖励弹窗
            WLog.d("JsBridge", "展示金币奖励弹窗: reward=${item.reward}")
            // Shows item.reward, the sub-task's configured value, not the measured difference sent
            // to adclose.
            WelfareRewardCoinTipDialog.show(item.reward)
        }
    }

    @JavascriptInterface
    fun closePage() {
        // Does nothing if the activity has already been collected.
        getActivity()?.finish()
    }

    /**
     * 提供给 H5 调用的微信分享接口
     */
    @JavascriptInterface
    fun shareToWx() {
        WLog.d("JsBridge", "调用微信分享: shareExtras=$shareExtras")
        val activity = getActivity()
        // Without an activity or a registered actionHandler, the request is dropped and the page
        // gets no reply. The whole shareExtras map, including task, is forwarded.
        if (activity != null && WelfareManager.actionHandler != null) {
            WelfareManager.actionHandler?.handleShare(activity, shareExtras)
        }
    }
}
