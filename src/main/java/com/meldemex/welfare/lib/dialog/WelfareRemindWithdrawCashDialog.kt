/*
 * Shows a withdrawal reminder built with DialogX's CustomDialog, throttled by a next-show
 * timestamp kept in WSpUtils. show() returns early while the current time is before that
 * timestamp. Otherwise it dismisses earlier reminders, builds a new one showing the amount, and
 * tracks it in a list. The withdraw button opens the cash screen and pushes the next show 5
 * minutes ahead. The "not remind" button pushes it to the coming local midnight, and the dismiss
 * callback drops the dialog from the list.
 */
package com.meldemex.welfare.lib.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.databinding.WDialogRemindWithdrawCashBinding
import com.meldemex.welfare.lib.features.cash.WelfareCashActivity
import com.meldemex.welfare.lib.utils.WLog
import com.meldemex.welfare.lib.utils.WSpUtils
import com.meldemex.welfare.lib.utils.WSpanUtils
import java.util.Calendar
import java.util.Date

/**
 * 提现提醒
 */
object WelfareRemindWithdrawCashDialog {
    /**
     * Holds epoch milliseconds; a missing value reads as -1, which means the reminder may show.
     */
    private const val SHOW_TIME_KEY = "next_show_time_WelfareRemindWithdrawCashDialog"
    /**
     * 1000 × 60 × 5 = 300,000 ms.
     */
    private const val nextShowTimeInterval = 1000 * 60 * 5 // 5分钟

    /**
     * 自定义提醒弹窗集合
     */
    private var customDialogList: MutableList<CustomDialog> = ArrayList()

    /**
     * Both buttons overwrite the stored timestamp, so later calls are throttled from that moment
     * on.
     */
    fun show(context: Context, amount: Double) {
        // 判断是否为不再显示
        val nextShowTime = WSpUtils.getLong(SHOW_TIME_KEY, -1L)
        // 如果是-1则可以展示
        if (nextShowTime != -1L) {
            // 如果当前时间，小于下一次展示时间，则返回
            if (Calendar.getInstance().time.before(Date(nextShowTime))) {
                // 未到展示时间，不展示
                WLog.e("提现弹窗", "不到展示时间间隔")
                // Example: a click at 10:00 stores 10:05, so a call at 10:03 returns here without
                // touching any open reminder.
                return
            }
        }
        // 移除所有弹窗
        customDialogList.forEach { it.dismiss() }
        // Clearing here leaves the list holding only the dialog about to be created.
        customDialogList.clear()
        WLog.d("提现弹窗", "弹窗个数:${customDialogList.size}")
        // 展示当前弹窗
        val customDialog: CustomDialog = CustomDialog
            .build(object :
                OnBindView<CustomDialog>(R.layout.w_dialog_remind_withdraw_cash
                ) {
                override fun onBind(
                    customDialog: CustomDialog?,
                    v: View
                ) {
                    val viewBinding: WDialogRemindWithdrawCashBinding? = WDialogRemindWithdrawCashBinding.bind(v)
                    viewBinding?.let { binding ->
                        // 更新金额
                        WSpanUtils
                            .with(binding.tvUserAmount)
                            .append(amount.toString())
                            .append("元")
                            .setFontSize(30, true)
                            .create()
                        // 打开提现
                        binding.btnWithdrawal.setOnClickListener {
                            // Dismissal fires onDismiss, which removes this dialog from the list.
                            customDialog?.dismiss()
                            // 打开提现中心, from the activity that the dialog shows in
                            WelfareCashActivity.start(v.context)
                            // 设置下一次的间隔
                            val calendarNext = Calendar.getInstance()
                            // 当前时间+间隔毫秒
                            calendarNext.add(Calendar.MILLISECOND, nextShowTimeInterval)
                            val dateNext = calendarNext.time
                            // Example: a click at 10:00:00.000 stores the millis for 10:05:00.000.
                            val dateNextMillisecond = dateNext.time
                            // 保存下一次展示时间戳
                            WSpUtils.putLong(SHOW_TIME_KEY, dateNextMillisecond)
                            WLog.d("提现弹窗", "打开提现", "下个时间戳：${dateNextMillisecond}")
                        }
                        // 不再提醒
                        binding.btnNotRemind.setOnClickListener {
                            // 拿到明天0点的时间戳
                            val calendar = Calendar.getInstance()
                            // Calendar.add rolls month and year over, so Dec 31 23:10 becomes Jan
                            // 1, then gets cut back to midnight.
                            calendar.add(Calendar.DAY_OF_YEAR, 1) // 加1表示明天。
                            calendar[Calendar.HOUR_OF_DAY] = 0
                            calendar[Calendar.MINUTE] = 0
                            // Milliseconds are not cleared, so the stored time keeps the click's
                            // millisecond part, within the first second after midnight.
                            calendar[Calendar.SECOND] = 0
                            val calendarMillisecond = calendar.time.time
                            WSpUtils.putLong(SHOW_TIME_KEY, calendarMillisecond)
                            customDialog?.dismiss()
                            WLog.d("提现弹窗", "不提醒", "下个时间戳：${calendarMillisecond}")
                        }
                    }
                }

            }
            )
            .setMaskColor(Color.parseColor("#80000000"))
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() { override fun onDismiss(dialog: CustomDialog) {
                // 移除当前弹窗
                customDialogList.remove(dialog)
                // Runs however the dialog closes, whether by a button or by any other dismissal.
                WLog.d("提现弹窗", "移除弹窗", "弹窗个数:${customDialogList.size}")
            } })
            .show()
        // 添加到弹窗集合中
        customDialogList.add(customDialog)
        WLog.d("提现弹窗", "添加弹窗", "弹窗个数:${customDialogList.size}")
    }
}
