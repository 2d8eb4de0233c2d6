/*
 * Connects a welfare task library to this app through the WelfareActionHandler callbacks.
 * ensureLogin calls Activity_LogIn.newInstance and suspends until a value arrives on the
 * "ensureLogin" LiveDataBus channel. interceptTask rewrites invite-task links to carry
 * Base64-encoded JSON parameters. handleShare passes a task's link to a WeChat web share.
 * handleLinkTask forwards two known links to LiveDataBus channels, and the withdrawal hooks fall
 * back to the interface defaults.
 */
package com.app.rqd.fragment.fuli_imp

import android.content.Context
import android.net.Uri
import androidx.lifecycle.Observer
import com.app.rqd.Contents
import com.app.rqd.activity.Activity_LogIn
import com.app.rqd.eventbus.LiveDataBus
import com.app.rqd.eventbus.MyLifecycleOwner
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.example.m_taku.utlis.MTKXXKV
import com.meldemex.resoullq.wxapi.WXEntryActivity
import com.meldemex.resoullq.wxapi.WxBusiness
import com.meldemex.welfare.lib.data.WithdrawCashConfig
import com.meldemex.welfare.lib.domain.TaskDomain
import com.meldemex.welfare.lib.enums.TaskType
import com.meldemex.welfare.lib.inter.WelfareActionHandler
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class FuliHandle : WelfareActionHandler {
    override suspend fun ensureLogin(context: Context): Boolean {
        Activity_LogIn.newInstance(context)
        // A fresh lifecycle owner scopes the observer, and it is destroyed on cancellation or
        // after the first value so the observer does not outlive the call.
        return suspendCancellableCoroutine { co ->
            val owner = MyLifecycleOwner();
            owner.create()
            co.invokeOnCancellation {
                owner.destroy()
            }
            val tagData = LiveDataBus.getInstance().getChannel<String>("ensureLogin");
            // A non-empty value on the channel means the login succeeded
            tagData.observeSingle(owner, Observer<String?> {
                // Resuming a cancelled or already-resumed continuation throws
                // IllegalStateException, so a value that arrives late is ignored.
                if (co.isActive) {
                    if (it.isNullOrEmpty()) {
                        co.resume(false)
                    } else {
                        co.resume(true)
                    }
                }
                owner.destroy()
            })
        }
    }

    override fun interceptTask(context: Context, taskDomain: TaskDomain): TaskDomain {
        if (taskDomain.taskType == TaskType.INVITE) {
            // Only the first subtask with non-empty actionData is used, and an invite task without
            // one is returned unchanged.
            val subTask = taskDomain.subTasks.firstOrNull { !it.actionData.isNullOrEmpty() }
            if (subTask == null) {
                return taskDomain;
            }
            val pair = arrayOf(
                "token" to MTKXXKV.XXGetString("token", ""),
                "appId" to Contents.AppS,
                "taskId" to taskDomain.taskId,
                "subtaskId" to subTask.subTaskId
            );
            val s = GsonUtils.toJson(mapOf(*pair));
            val encodeToString = EncodeUtils.base64Encode2String(s.toByteArray(Charsets.UTF_8));
            val actionData = subTask.actionData;
            val buildUpon = Uri.parse(actionData).buildUpon();
            val build = buildUpon.appendQueryParameter("data", encodeToString).build();
            val newSubTask =
                subTask.copy(actionData = build.toString())
            // The copy keeps only the rewritten subtask, so any other subtasks are dropped.
            return taskDomain.copy(subTasks = listOf(newSubTask))
        }
        return taskDomain
    }

    override fun handleTask(context: Context, taskDomain: TaskDomain): Boolean {
        return false;
    }

    override fun handleShare(context: Context, extras: Map<String, Any>) {
        // If "task" is missing or is not a TaskDomain, the share ends silently.
        val task = extras["task"] as? TaskDomain
        LogUtils.dTag("fuli", "分享任务", task)
        if (task == null) {
            return
        }
        val subTask = task.subTasks.firstOrNull { !it.actionData.isNullOrEmpty() }
        if (subTask == null) {
            return;
        }
        // The firstOrNull filter above guarantees that actionData is non-null here.
        WXEntryActivity.start(
            context,
            WxBusiness.WebShare(
                Contents.WXAPPID,
                subTask.actionData!!,
                task.taskName,
                task.taskDesc
            )
        )
    }

    override fun handleLinkTask(context: Context, link: String) {
        // Only these two exact links are routed to channels, and any other link is just logged.
        if (link == "app://home/news") {
            LiveDataBus.getInstance().getChannel<String>("浏览资讯").postValue(link)
        } else if (link == "app://home/shortPlay") {
            LiveDataBus.getInstance().getChannel<String>("浏览短剧").postValue(link)
        } else {
            LogUtils.d("")
        }
    }

    /**
     * Defers to the interface default, and showWithdrawCashDialog below does the same.
     */
    override fun handleWithdrawCashConfig(): WithdrawCashConfig {
        return super.handleWithdrawCashConfig()
    }

    override fun showWithdrawCashDialog(
        context: Context,
        withdraw_amount: Double,
        withdraw_threshold: Double
    ) {
        super.showWithdrawCashDialog(context, withdraw_amount, withdraw_threshold)
    }
}
