package com.meldemex.welfare.lib.inter

import android.content.Context
import com.meldemex.welfare.lib.data.WithdrawCashConfig
import com.meldemex.welfare.lib.dialog.WelfareRemindWithdrawCashDialog
import com.meldemex.welfare.lib.domain.TaskDomain

/**
 * @Description:福利中心行为&点击事件的处理接口。
 */
interface WelfareActionHandler {
    /**
     * 处理任务
     * @param context 上下文
     * @param taskDomain 任务数据
     * @return true 表示任务已处理，不需要执行默认逻辑，false 则不处理
     */
    fun handleTask(context: Context, taskDomain: TaskDomain): Boolean

    /**
     * 分享回调
     * @param context 上下文
     * @param extras 扩展数据
     */
    fun handleShare(context: Context, extras: Map<String, Any>)

    /**
     * 任务拦截器：在任务执行前进行拦截处理
     * @param context 上下文
     * @param taskDomain 任务数据
     * @return 拦截处理后的任务数据
     */
    fun interceptTask(context: Context, taskDomain: TaskDomain): TaskDomain

    /**
     * 链接跳转
     */
    fun handleLinkTask(context: Context,link:String)

    /**
     * 确保已登录
     */
    suspend fun ensureLogin(context: Context): Boolean

    /**
     * 提现相关配置
     */
    fun handleWithdrawCashConfig():WithdrawCashConfig{
        // Each call builds a new default config. Implementers override this to supply their own
        // withdrawal settings.
        return WithdrawCashConfig()
    }

    /**
     * By default this shows the reminder dialog with totalAmount. Implementers may override it to
     * present the reminder differently.
     */
    fun showWithdrawCashDialog(
        context: Context,
        changeAmount:Double,
        totalAmount:Double
    ) {
        WelfareRemindWithdrawCashDialog.show(
            context,
            totalAmount
        )
    }
}
