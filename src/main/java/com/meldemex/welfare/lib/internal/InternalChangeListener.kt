/*
 * Turns the difference between two user snapshots into progress messages. onUserDomainChanged
 * compares the coin, ecpm and wallet amounts, and for each one that grew it calls a per-field
 * handler with the difference and the new total. Each handler formats both numbers, posts to the
 * main looper and there passes the text to showChangeTipInternal, which only writes it to the
 * debug log. The ecpm handler also asks the action handler to show the withdraw dialog. Decreases
 * and the first snapshot produce nothing.
 */
package com.meldemex.welfare.lib.internal

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.meldemex.welfare.lib.domain.UserDomain
import com.meldemex.welfare.lib.inter.WelfareActionHandler
import com.meldemex.welfare.lib.inter.WelfareRepositoryDecorator
import com.meldemex.welfare.lib.utils.WLog
import java.text.DecimalFormat

internal object InternalChangeListener : WelfareRepositoryDecorator.UserDomainChangeListener{
    /**
     * Shared formatter that keeps at most two decimals and drops trailing zeros, so 2.5 prints as
     * 2.5, 3.0 as 3 and 0.126 as 0.13.
     */
    private val decimalFormat = DecimalFormat("#.##")

    private fun onCoinChange(
        context: Context?,
        actionHandler: WelfareActionHandler?,
        changeAmount: Double,
        totalAmount: Double
    ) {
        val msg = "金币增加了 ${decimalFormat.format(changeAmount)}，当前总额：${decimalFormat.format(totalAmount)}"
        // 在主线程中处理UI
        Handler(Looper.getMainLooper()).post {
            try {
                showChangeTipInternal(msg)
            } catch (e: Exception) {
                WLog.e("[InternalCoinsChangeListener] 显示字段变化提示失败: ${e.message}")
            }
        }
    }

    private fun onEcpmAmountChange(
        context: Context?,
        actionHandler: WelfareActionHandler?,
        changeAmount: Double,
        totalAmount: Double
    ) {
        val msg = "ecpm金额增加了 ${decimalFormat.format(changeAmount)}，当前总额：${decimalFormat.format(totalAmount)}"
        // With a null context nothing is posted, so this change produces neither the log line nor
        // the withdraw dialog.
        context?.let {
            // 在主线程中处理UI
            Handler(Looper.getMainLooper()).post {
                try {
                    showChangeTipInternal(msg)
                    // Runs after the log line and inside the same try, so an exception from the
                    // dialog is caught and logged instead of escaping the main-looper message.
                    actionHandler?.showWithdrawCashDialog(it, changeAmount, totalAmount)
                } catch (e: Exception) {
                    WLog.e("[InternalCoinsChangeListener] 显示字段变化提示失败: ${e.message}")
                }
            }
        }
    }

    private fun onRmbAmountChange(
        context: Context?,
        actionHandler: WelfareActionHandler?,
        changeAmount: Double,
        totalAmount: Double
    ) {
        val msg = "钱包金额增加了 ${decimalFormat.format(changeAmount)}，当前总额：${decimalFormat.format(totalAmount)}"
        // 在主线程中处理UI
        Handler(Looper.getMainLooper()).post {
            try {
                showChangeTipInternal(msg)
            } catch (e: Exception) {
                WLog.e("[InternalCoinsChangeListener] 显示字段变化提示失败: ${e.message}")
            }
        }
    }


    private fun showChangeTipInternal(message: String) {
        WLog.dTag("InternalCoinsChangeListener", message)
    }

    override fun onUserDomainChanged(
        context: Context?,
        oldUserDomain: UserDomain?,
        newUserDomain: UserDomain,
        actionHandler: WelfareActionHandler?
    ) {
        // Without a previous snapshot there is nothing to diff, so the first user info seen raises
        // no messages.
        if(oldUserDomain == null){
            return
        }

        // 检查coinAmount变化
        if (oldUserDomain.coinAmount != newUserDomain.coinAmount) {
            if (newUserDomain.coinAmount > oldUserDomain.coinAmount) {
                // Example: coinAmount going from 10 to 12.5 passes a change of 2.5 and a total of
                // 12.5.
                onCoinChange(context, actionHandler, newUserDomain.coinAmount - oldUserDomain.coinAmount, newUserDomain.coinAmount)
            }
        }

        // 检查ecpmAmount变化
        if (oldUserDomain.ecpmAmount != newUserDomain.ecpmAmount) {
            if (newUserDomain.ecpmAmount > oldUserDomain.ecpmAmount) {
                val changeAmount = newUserDomain.ecpmAmount - oldUserDomain.ecpmAmount
                // A null ecpmMoneyCount counts as 0, so the increase is dropped unless the new
                // snapshot reports a positive count; the other two fields have no such gate.
                if ((newUserDomain.ecpmMoneyCount?:0) > 0) { // 仅在ecpmMoneyCount>0时触发
                    onEcpmAmountChange(context, actionHandler, changeAmount, newUserDomain.ecpmAmount)
                }
            }
        }

        // 检查coinRmbAmount变化
        if (oldUserDomain.coinRmbAmount != newUserDomain.coinRmbAmount) {
            if (newUserDomain.coinRmbAmount > oldUserDomain.coinRmbAmount) {
                onRmbAmountChange(context, actionHandler, newUserDomain.coinRmbAmount - oldUserDomain.coinRmbAmount, newUserDomain.coinRmbAmount)
            }
        }
    }

}
