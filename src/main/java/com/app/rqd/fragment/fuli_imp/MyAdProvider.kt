/*
 * Supplies the welfare module with ads. requestNativeAd puts an already loaded native ad into the
 * given container. requestRewardAd shows a rewarded ad, or loads one, and then suspends until an
 * event bus channel reports how it ended. State is shared through ADInit, MTKinitAD, Contents and
 * the memory cache rather than passed in. Whether the result is a success depends on
 * ADInit.Rewarded at the moment the close event arrives, and task IDs are cached before the ad is
 * shown or loaded.
 */
package com.app.rqd.fragment.fuli_imp

import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.anythink.core.api.ATAdInfo
import com.anythink.nativead.api.ATNativeAdView
import com.anythink.nativead.api.ATNativeEventExListener
import com.anythink.nativead.api.NativeAd
import com.app.rqd.ADInit
import com.app.rqd.Contents
import com.app.rqd.eventbus.LiveDataBus
import com.app.rqd.eventbus.MyLifecycleOwner
import com.app.rqd.utils.LogE
import com.app.rqd.utils.SimpleCountdown
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.CacheMemoryUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import com.example.m_taku.MTKinitAD
import com.kongzue.dialogx.dialogs.WaitDialog
import com.meldemex.welfare.lib.data.WelfareAdSource
import com.meldemex.welfare.lib.data.result.WelfareResult
import com.meldemex.welfare.lib.domain.RewardDomain
import com.meldemex.welfare.net.provider.WelfareAdProvider

import kotlinx.coroutines.suspendCancellableCoroutine

class MyAdProvider : WelfareAdProvider {
    override suspend fun requestNativeAd(owner: LifecycleOwner, source: WelfareAdSource, parent: ViewGroup) {
        // Only nativeType 0 is handled; any other value returns without touching parent or the
        // countdown.
        if (ADInit.nativeType == 0) {
            //原声渲染
            val mATNative: NativeAd? = ADInit.mATNative.nativeAd
            // With no preloaded ad, the container is left as it was and the countdown is not
            // resumed.
            if (mATNative == null) {
                LogE.LogCs("广告 没有数据，列表不去加载")
                return
            }
            mATNative.setNativeEventListener(object : ATNativeEventExListener {
                override fun onAdImpressed(aTNativeAdView: ATNativeAdView?, aTAdInfo: ATAdInfo?) {
                    LogE.LogE("广告  原生item  广告展示回调 ")
                    // Each impression is reported with type "2" and the current time in whole
                    // seconds; Math.toIntExact throws ArithmeticException if that count does not
                    // fit in an Int.
                    ADInit.APIAdUpload(MTKinitAD.getUpInfo("2", "福利弹窗-原生", "" + Math.toIntExact(System.currentTimeMillis() / 1000), "", "", aTAdInfo))
                }

                // The remaining callbacks are required by the listener interface and do nothing
                // here.
                override fun onAdClicked(aTNativeAdView: ATNativeAdView?, aTAdInfo: ATAdInfo?) {

                }

                override fun onAdVideoStart(aTNativeAdView: ATNativeAdView?) {

                }

                override fun onAdVideoProgress(aTNativeAdView: ATNativeAdView?, i: Int) {

                }

                override fun onAdVideoEnd(aTNativeAdView: ATNativeAdView?) {

                }

                override fun onDeeplinkCallback(aTNativeAdView: ATNativeAdView, aTAdInfo: ATAdInfo, b: Boolean) {

                }
            })
            // Any exception from the SDK calls is logged and swallowed, so the countdown resume
            // below still runs.
            try {
                // Self-rendered ads are only logged and never attached; only template ads get a
                // view inside parent.
                if (!mATNative.isNativeExpress()) {
                    LogE.LogE("广告  原生item  自渲染 ")
                } else {
                    LogE.LogE("广告  原生item  模板渲染 ")
                    val atNativeAdView = ATNativeAdView(Utils.getApp())
                    //添加到容器中
                    parent.removeAllViews()
                    parent.addView(atNativeAdView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                    mATNative.renderAdContainer(atNativeAdView, null)
                    mATNative.prepare(atNativeAdView, null)
                    mATNative.onResume()
                }
            } catch (e: Exception) {
                LogE.LogCs("广告 原生报错  $e")
            }

            // This runs whether the ad was self-rendered, template-rendered or threw.
            SimpleCountdown.getInstance().resume(Contents.YuanSheng)
        }
    }

    override suspend fun requestRewardAd(owner: LifecycleOwner, source: WelfareAdSource): WelfareResult<RewardDomain> {
        // This shared state in Contents is set before the ad is shown or loaded.
        Contents.currentJiLiType = "FULI"
        if (source is WelfareAdSource.Task) {
            // 这里有发放奖励的数据，要保存一下，成功了再进行下一步
            CacheMemoryUtils.getInstance().put("taskId", source.task.taskId)
            CacheMemoryUtils.getInstance().put("subtaskId", source.subTask.subTaskId)
            CacheMemoryUtils.getInstance().put("scene", source.task.taskName + "#" + source.subTask.subTaskName)
        }
        // 直接请求广告
        // 如果广告有了再关闭，没有就再请求
        if (MTKinitAD.jiLiIsReady()) {
            WaitDialog.dismiss()
            MTKinitAD.showJiLi(ActivityUtils.getTopActivity())
        } else {
            // On either path the reward result arrives only through the channels observed below.
            ADInit.API_getJiLi(ActivityUtils.getTopActivity(), 0, "激励-二次加载")
        }

        // The coroutine resumes once, from whichever of the two channels fires first while it is
        // still active, and a temporary MyLifecycleOwner scopes both observers.
        return suspendCancellableCoroutine { continuation ->
            val owner = MyLifecycleOwner()
            owner.create()
            continuation.invokeOnCancellation {
                // 当协程被取消时进行清理工作
                owner.destroy()
            }
            LiveDataBus.getInstance().getChannel<String>("FULI激励关闭").observeSingle(owner, Observer<String> {
                if (continuation.isActive) {
                    // If the source matches neither branch, a success carries 0.0 and no double
                    // reward. For example, a Task whose subtask has reward 0.5 and doubleReward
                    // 1.0 yields RewardDomain(0.5, 1.0).
                    var d: Double = 0.0
                    var d2: Double? = null
                    // ADInit.Rewarded alone decides success, so it must already be set when the
                    // close event is posted; if it is false, the close is reported as an error.
                    if (ADInit.Rewarded) {
                        when (source) {
                            is WelfareAdSource.AmountRewardDialog -> {
                                d = source.amount
                            }

                            is WelfareAdSource.Task -> {
                                d = source.subTask.reward
                                d2 = source.subTask.doubleReward
                            }

                            else -> {}
                        }
                        LogUtils.d("福利激励成功了")
                        continuation.resumeWith(Result.success(WelfareResult.Success(RewardDomain(d, d2))))
                    } else {
                        LogUtils.d("福利激励失败了")
                        continuation.resumeWith(Result.success(WelfareResult.Error("奖励获取失败")))
                    }
                    // The close channel is dropped from the bus once this result has been
                    // delivered.
                    LiveDataBus.getInstance().removeChannel("FULI激励关闭")
                }
            })
            // A failure while loading resumes with the same error as an unrewarded close, then
            // destroys the temporary owner and drops the close channel.
            LiveDataBus.getInstance().getChannel<String>("FULI激励失败").observeSingle(owner, Observer<String> {
                // 如果在请求广告过程中失败，要返回 Error
                if (continuation.isActive) {
                    LogUtils.d("福利激励失败了")
                    continuation.resumeWith(Result.success(WelfareResult.Error("奖励获取失败")))
                    owner.destroy()
                    LiveDataBus.getInstance().removeChannel("FULI激励关闭")
                }
            })
        }
    }
}
