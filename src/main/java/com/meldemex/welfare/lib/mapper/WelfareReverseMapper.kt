package com.meldemex.welfare.lib.mapper

import com.meldemex.welfare.lib.data.CheckInDayItem
import com.meldemex.welfare.lib.data.TaskDataWrapping
import com.meldemex.welfare.lib.data.WelfareCashItemData
import com.meldemex.welfare.lib.data.WelfareCheckInData
import com.meldemex.welfare.lib.data.WelfareHistoryItemData
import com.meldemex.welfare.lib.data.WelfareNotifyData
import com.meldemex.welfare.lib.data.WelfareRewardData
import com.meldemex.welfare.lib.data.WelfareUserData
import com.meldemex.welfare.lib.data.WelfareWithdrawalResultData
import com.meldemex.welfare.lib.domain.CashItemDomain
import com.meldemex.welfare.lib.domain.CheckInDayDomain
import com.meldemex.welfare.lib.domain.CheckInDayItemDomain
import com.meldemex.welfare.lib.domain.HistoryItemDomain
import com.meldemex.welfare.lib.domain.MainPageDomain
import com.meldemex.welfare.lib.domain.NotifyDomain
import com.meldemex.welfare.lib.domain.RewardDomain
import com.meldemex.welfare.lib.domain.TaskDomain
import com.meldemex.welfare.lib.domain.UserDomain
import com.meldemex.welfare.lib.domain.WithdrawalResultDomain
import com.meldemex.welfare.lib.features.main.WelfareMainUiState

object WelfareReverseMapper {

    internal fun toDomain(ui: WelfareMainUiState): MainPageDomain {
        // Null notify or check-in data stays null. Only Normal task wrappers are kept, so dayTaskData
        // can be shorter than ui.dayTasks.
        return MainPageDomain(
            userData = toDomain(ui.userData),
            notifyData = ui.notifyData?.let { toDomain(it) },
            checkInDayTask = ui.checkInDays?.let { toDomain(it) },
            dayTaskData = ui.dayTasks.filterIsInstance<TaskDataWrapping.Normal>().map { it.task }
        )
    }

    /**
     * A logged-out user maps to null, so MainPageDomain.userData is null in that state.
     */
    fun toDomain(ui: WelfareUserData): UserDomain? {
        return when (ui) {
            is WelfareUserData.Login -> UserDomain(
                userId = ui.userId,
                coinAmount = ui.coinAmount,
                coinRmbAmount = ui.coinRmbAmount,
                ecpmAmount = ui.ecpmAmount,
                walletAmount = ui.walletAmount,
                coinsRestCount = ui.coinsRestCount,
                ecpmMoneyCount = ui.ecpmMoneyCount,
                withdrawableRestCount = ui.withdrawableRestCount,
                luckyTotal = ui.luckyTotal,
                luckyUserHeaders = ui.luckyUserHeaders,
                floatingTasks = ui.floatingTasks
            )

            is WelfareUserData.Logout -> null
        }
    }

    /**
     * Only a Normal wrapper carries a task, and any other wrapping gives null. The main-page
     * mapper filters the list instead of calling this, so these nulls never reach dayTaskData.
     */
    fun toDomain(ui: TaskDataWrapping): TaskDomain? {
        return when (ui) {
            is TaskDataWrapping.Normal -> ui.task
            else -> null
        }
    }

    /**
     * Days are mapped one by one in list order through the private item overload, so the result
     * has the same length and order as ui.days.
     */
    fun toDomain(ui: WelfareCheckInData): CheckInDayDomain {
        return CheckInDayDomain(
            id = ui.id,
            days = ui.days.map { toDomain(it) },
            task = ui.task
        )
    }

    /**
     * Used only by the check-in mapping above; it copies each field as it is.
     */
    private fun toDomain(ui: CheckInDayItem): CheckInDayItemDomain {
        return CheckInDayItemDomain(
            id = ui.id,
            displayName = ui.displayName,
            rewardAmount = ui.rewardAmount,
            doubleAmount = ui.doubleAmount,
            date = ui.date,
            state = ui.state,
            task = ui.task,
            subTask = ui.subTask,
            extras = ui.extras
        )
    }

    /**
     * The `when` has no else branch and is used as a value, so adding a new WelfareNotifyData
     * subtype will not compile until this method gets a branch for it.
     */
    fun toDomain(ui: WelfareNotifyData): NotifyDomain {
        return when (ui) {
            is WelfareNotifyData.ConfirmWithdrawal -> NotifyDomain.ConfirmWithdrawal(
                withdrawalId = ui.withdrawalId,
                title = ui.title,
                extras = ui.extras
            )

            is WelfareNotifyData.Normal -> NotifyDomain.Normal(
                title = ui.title,
                extras = ui.extras
            )
        }
    }

    /**
     * Called when the argument's static type is ConfirmWithdrawal. It builds the same result as
     * the matching branch in the general overload, so both must change together.
     */
    fun toDomain(ui: WelfareNotifyData.ConfirmWithdrawal): NotifyDomain.ConfirmWithdrawal {
        return NotifyDomain.ConfirmWithdrawal(
            withdrawalId = ui.withdrawalId,
            title = ui.title,
            extras = ui.extras
        )
    }

    fun toDomain(ui: WelfareNotifyData.Normal): NotifyDomain.Normal {
        return NotifyDomain.Normal(
            title = ui.title,
            extras = ui.extras
        )
    }

    /**
     * Arguments are passed by position, so they depend on RewardDomain's constructor order: the
     * reward amount first, then the doubled amount.
     */
    fun toDomain(ui: WelfareRewardData): RewardDomain {
        return RewardDomain(ui.rewardAmount, ui.doubleRewardAmount)
    }

    fun toDomain(ui: WelfareCashItemData): CashItemDomain {
        return CashItemDomain(
            id = ui.id,
            amount = ui.amount,
            desc = ui.desc,
            enableInfo = ui.enableInfo,
            sortType = ui.sortType,
            amountColor = ui.amountColor,
            descColor = ui.descColor,
            extras = ui.extras
        )
    }

    /**
     * Arguments are passed by position: message, pass flag, then extras.
     */
    fun toDomain(ui: WelfareWithdrawalResultData): WithdrawalResultDomain {
        return WithdrawalResultDomain(ui.msg, ui.isPassed, ui.extras)
    }

    /**
     * Arguments are passed by position: title, time, amount, then unit.
     */
    fun toDomain(ui: WelfareHistoryItemData): HistoryItemDomain {
        return HistoryItemDomain(ui.title, ui.time, ui.amount, ui.unit)
    }

}
