/*
 * Converts domain objects into the data classes the welfare screens render, through a family of
 * toUiModel overloads chosen by argument type. Most overloads copy fields one to one. The
 * main-page overload composes the others, mapping the user snapshot and each optional section. The
 * task-list overload adds a position tag and an item type to every task. The object holds no
 * state, so its methods can be called in any order.
 */
package com.meldemex.welfare.lib.mapper

import com.meldemex.welfare.lib.data.CheckInDayItem
import com.meldemex.welfare.lib.data.PositionType
import com.meldemex.welfare.lib.data.TaskDataWrapping
import com.meldemex.welfare.lib.data.WelfareCashItemData
import com.meldemex.welfare.lib.data.WelfareCheckInData
import com.meldemex.welfare.lib.data.WelfareHistoryItemData
import com.meldemex.welfare.lib.data.WelfareMainPageData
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
import com.meldemex.welfare.lib.enums.TaskType

object WelfareMapper {
    // ====================
    // UserDomain -> ViewState
    // ====================
    fun toUiModel(domain: UserDomain?, isShowBack:Boolean = false): WelfareUserData {
        // A null user maps to the Logout state, which keeps only isShowBack; any non-null user
        // maps to Login with its amounts and counts copied unchanged.
        return if(domain == null){
            WelfareUserData.Logout(isShowBack)
        }else{
            WelfareUserData.Login(
                isShowBack = isShowBack,
                userId = domain.userId,
                coinAmount = domain.coinAmount,
                coinRmbAmount = domain.coinRmbAmount,
                ecpmAmount = domain.ecpmAmount,
                walletAmount = domain.walletAmount,
                coinsRestCount = domain.coinsRestCount,
                ecpmMoneyCount = domain.ecpmMoneyCount,
                withdrawableRestCount = domain.withdrawableRestCount,
                luckyTotal = domain.luckyTotal,
                luckyUserHeaders = domain.luckyUserHeaders,
                floatingTasks = domain.floatingTasks
            )
        }

    }

    // ====================
    // CheckInDayDomain -> WelfareCheckInData
    // ====================
    fun toUiModel(domain: CheckInDayDomain): WelfareCheckInData {
        // Each day item goes through the private overload below, and the result keeps the same
        // order as domain.days.
        return WelfareCheckInData(domain.id, domain.days.map { toUiModel(it) }, domain.task)
    }

    private fun toUiModel(domain: CheckInDayItemDomain): CheckInDayItem {
        // The arguments are positional, so reordering fields in CheckInDayItem or in the domain
        // class means updating this call to match.
        return CheckInDayItem(domain.id, domain.displayName,domain.rewardAmount, domain.doubleAmount, domain.date, domain.state, domain.task,domain.subTask, domain.extras)
    }

    // ====================
    // TaskDomain -> TaskDataWrapping
    // ====================
    private fun toUiModel(domain: TaskDomain, positionType: PositionType): TaskDataWrapping {
        return TaskDataWrapping.Normal(domain,positionType, getItemTypeByTaskType(domain.taskType))
    }

    fun toUiModel(domain: List<TaskDomain>): List<TaskDataWrapping>{
        // The last-index test runs first, so a one-task list gets Bottom, not Header. Three tasks
        // map to Header, Center, Bottom, and an empty list maps to an empty list.
        return domain.mapIndexed { index, it ->
            if(index == domain.size - 1){
                toUiModel(it, PositionType.Bottom)
            } else if (index == 0){
                toUiModel(it,PositionType.Header)
            } else {
                toUiModel(it,PositionType.Center)
            }

        }
    }


    // ====================
    // NotifyDomain -> WelfareNotifyData
    // ====================
    fun toUiModel(domain: NotifyDomain): WelfareNotifyData {
        // The when is exhaustive over the two NotifyDomain cases; only ConfirmWithdrawal carries a
        // withdrawalId across.
        return when(domain){
            is NotifyDomain.ConfirmWithdrawal -> WelfareNotifyData.ConfirmWithdrawal(domain.withdrawalId, domain.title, domain.extras)
            is NotifyDomain.Normal -> WelfareNotifyData.Normal(domain.title, domain.extras)
        }
    }

    // ====================
    // RewardDomain -> WelfareRewardData
    // ====================
    fun toUiModel(domain: RewardDomain): WelfareRewardData {
        return WelfareRewardData(domain.rewardAmount, domain.doubleRewardAmount)
    }

    // ====================
    // CashItemDomain -> WelfareCashItemData
    // ====================
    fun toUiModel(domain: CashItemDomain, isChoice:Boolean = false): WelfareCashItemData {
        // isChoice is not read from the domain: it defaults to false and sits positionally between
        // sortType and amountColor, so a caller marks the selected item by passing true.
        return WelfareCashItemData(domain.id, domain.amount, domain.desc, domain.enableInfo, domain.sortType, isChoice, domain.amountColor, domain.descColor, domain.extras)
    }

    // ====================
    // WithdrawalResultDomain -> WelfareWithdrawalResultData
    // ====================
    fun toUiModel(domain: WithdrawalResultDomain): WelfareWithdrawalResultData {
        return WelfareWithdrawalResultData(domain.msg, domain.isPassed, domain.extras)
    }
    /**
     * No formatting or unit conversion happens here; amount and unit reach the UI exactly as the
     * domain holds them.
     */
    fun toUiModel(domain: HistoryItemDomain): WelfareHistoryItemData {
        return WelfareHistoryItemData(
            domain.title,
            domain.time,
            domain.amount,
            domain.unit
        )
    }
    // ====================
    // MainPageDomain -> WelfareMainPageData
    // ====================
    fun toUiModel(domain: MainPageDomain, isShowBack: Boolean): WelfareMainPageData {
        // Optional sections stay null when absent instead of being replaced by defaults, while the
        // user part always yields a value, which is Logout if userData is null.
        return WelfareMainPageData(
            toUiModel(domain.userData, isShowBack),
            domain.notifyData?.let { toUiModel(it) },
            domain.checkInDayTask?.let { toUiModel(it) },
            domain.dayTaskData?.let { toUiModel(it) }
        )
    }

    /** 所有任务类型都使用同一个 viewType */
    private fun getItemTypeByTaskType(taskType: TaskType): Int{
        // The value 1 is what toUiModel(List<TaskDomain>) stores in every TaskDataWrapping.Normal.
        return 1
    }

}
