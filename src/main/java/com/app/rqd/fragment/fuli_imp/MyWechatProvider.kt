/*
 * Turns the WeChat withdrawal flow into a suspend call. It registers a one-shot observer on the
 * "WXTiXian" bus channel and starts WXEntryActivity with the app ID and packageInfo. The string
 * posted back is then mapped to a provider Result.
 */
package com.app.rqd.fragment.fuli_imp

import androidx.lifecycle.Observer

import com.app.rqd.Contents
import com.app.rqd.eventbus.LiveDataBus
import com.app.rqd.eventbus.MyLifecycleOwner
import com.blankj.utilcode.util.Utils
import com.meldemex.resoullq.wxapi.WXEntryActivity
import com.meldemex.resoullq.wxapi.WxBusiness
import com.meldemex.welfare.net.provider.Result
import com.meldemex.welfare.net.provider.WelfareWechatProvider

import kotlinx.coroutines.suspendCancellableCoroutine

class MyWechatProvider : WelfareWechatProvider {
    override suspend fun waitWechatWithdrawCash(packageInfo: String): Result {
        // Suspends until the "WXTiXian" channel reports a result; the temporary owner is destroyed
        // then or on cancellation, so a later withdrawal's result reaches that later observer.
        return suspendCancellableCoroutine { continuation ->
            val owner = MyLifecycleOwner()
            owner.create()
            continuation.invokeOnCancellation {
                // 当协程被取消时进行清理工作
                owner.destroy()
            }
            // The observer is registered before the activity starts, so it is already listening
            // when the flow posts a result; the owner is destroyed before the coroutine resumes.
            LiveDataBus.getInstance().getChannel<String>("WXTiXian").observeSingle(owner, Observer<String> {
                owner.destroy()
                // "success" maps to Success and "fail" to Fail; any other posted value maps to
                // Cancel.
                continuation.resumeWith(kotlin.Result.success(
                    when (it) {
                        "success" -> {
                            Result.Success
                        }

                        "fail" -> {
                            Result.Fail
                        }

                        else -> {
                            Result.Cancel
                        }
                    }))
            })
            // The activity is started from the application context, not from an activity.
            WXEntryActivity.start(Utils.getApp(), WxBusiness.Withdrawal(Contents.WXAPPID, packageInfo))

        }
    }

}
