package com.meldemex.welfare.lib.features.cash

import com.meldemex.welfare.lib.data.WelfareWithdrawalResultData

/*
 *
 * 一次性事件
 *
 */
sealed class WelfareCashEvent {
    /** 显示 Toast */
    data class ShowToast(val msg: String) : WelfareCashEvent()
    /** 显示提现成功，提示框中展示提现结果 */
    data class ShowWithdrawalSuccess(val data: WelfareWithdrawalResultData) : WelfareCashEvent()
    /** 提现确认操作成功，提示框中展示后续操纵结果 */
    data class ShowWithdrawalConfirmSuccess(val data: WelfareWithdrawalResultData) : WelfareCashEvent()
    /** 更新提现按钮文案 */
    data class UpdateWithdrawButtonText(val text: String) : WelfareCashEvent()
    /** 完成下拉刷新 */
    object FinishRefresh : WelfareCashEvent()
}
