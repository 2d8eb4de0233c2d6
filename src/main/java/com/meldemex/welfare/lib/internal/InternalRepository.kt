/*
 * Satisfies the WelfareRepository contract with no data source behind it. No method reads its
 * arguments and none calls anything that suspends, so each returns at once. Callers get the
 * signed-out state, an Error with the same message from every method that returns a WelfareResult,
 * an empty history list, and a native-ad request that leaves the parent view untouched.
 */
package com.meldemex.welfare.lib.internal

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.meldemex.welfare.lib.WelfareConfig
import com.meldemex.welfare.lib.data.WelfareAdSource
import com.meldemex.welfare.lib.data.result.WelfareResult
import com.meldemex.welfare.lib.domain.CashItemDomain
import com.meldemex.welfare.lib.domain.CheckInDayDomain
import com.meldemex.welfare.lib.domain.ExchangeDomain
import com.meldemex.welfare.lib.domain.ExchangeResultDomain
import com.meldemex.welfare.lib.domain.HistoryItemDomain
import com.meldemex.welfare.lib.domain.NotifyDomain
import com.meldemex.welfare.lib.domain.RewardDomain
import com.meldemex.welfare.lib.domain.SubTaskDomain
import com.meldemex.welfare.lib.domain.TaskDomain
import com.meldemex.welfare.lib.domain.UserDomain
import com.meldemex.welfare.lib.domain.WithdrawalResultDomain
import com.meldemex.welfare.lib.enums.WithdrawalSource
import com.meldemex.welfare.lib.features.history.HistoryType
import com.meldemex.welfare.lib.inter.WelfareRepository

/**
 * Placeholder repository: returns empty or "not implemented" results.
 */
internal class InternalRepository : WelfareRepository {
    /**
     * Always false, so callers that branch on login treat the user as signed out.
     */
    override suspend fun isLogin(): Boolean {
        return false
    }

    override suspend fun requestRewardAd(
        owner: LifecycleOwner,
        source: WelfareAdSource
    ): WelfareResult<RewardDomain> {
        // No reward is produced; the Error is the only outcome for any owner and source.
        return WelfareResult.Error("not implemented")
    }

    /**
     * Returns Unit without adding anything to parent, so the container keeps whatever children it
     * already had.
     */
    override suspend fun requestNativeAd(owner: LifecycleOwner, source: WelfareAdSource, parent: ViewGroup) {
    }

    override suspend fun submitTaskData(task: TaskDomain, subTask: SubTaskDomain): WelfareResult<Boolean> {
        return WelfareResult.Error("not implemented")
    }

    override suspend fun getNotifyData(): WelfareResult<NotifyDomain> {
        return WelfareResult.Error("not implemented")
    }
    override suspend fun getCheckInTask(mode: WelfareConfig.CheckInMode): WelfareResult<CheckInDayDomain> {
        return WelfareResult.Error("not implemented")
    }

    /**
     * Unlike the other getters this returns an empty page instead of an Error, so history screens
     * show no rows rather than a failure, for every pageIndex and type.
     */
    override suspend fun getHistory(pageIndex: Int, type: HistoryType): List<HistoryItemDomain> {
        return emptyList()
    }
    override suspend fun getTaskData(): WelfareResult<List<TaskDomain>> {
        return WelfareResult.Error("not implemented")
    }

    override suspend fun getAllTaskData(): WelfareResult<List<TaskDomain>> {
        return WelfareResult.Error("not implemented")
    }
    override suspend fun getTaskByType(taskType: Int, scene: Int?): WelfareResult<List<TaskDomain>> {
        return WelfareResult.Error("not implemented")
    }
    override suspend fun withdrawalRequest(cashItem: CashItemDomain): WelfareResult<WithdrawalResultDomain> {
        return WelfareResult.Error("not implemented")
    }

    override suspend fun getUserInfo(): WelfareResult<UserDomain> {
        return WelfareResult.Error("not implemented")
    }

    override suspend fun exchange(exchangeDomain: ExchangeDomain): WelfareResult<ExchangeResultDomain> {
        return WelfareResult.Error("not implemented")
    }

    override suspend fun withdrawalConfirm(source: WithdrawalSource): WelfareResult<Boolean> {
        return WelfareResult.Error("not implemented")
    }

    /**
     * The given userDomain is ignored, and no cash items are listed for any user.
     */
    override suspend fun getCashPageItems(userDomain: UserDomain): WelfareResult<List<CashItemDomain>> {
        return WelfareResult.Error("not implemented")
    }
}
