/*
 * Declares the suspend data operations the welfare features rely on: task lists and submission,
 * notices, exchange, withdrawal request and confirmation, history pages, cash-page options, user
 * info, check-in data, reward and native ads, and login state. Most calls wrap their outcome in
 * WelfareResult, so callers branch on success or error. getHistory returns a bare list,
 * requestNativeAd returns nothing and isLogin returns a plain Boolean. getCashPageItems needs a
 * UserDomain as input, such as the one getUserInfo returns. WelfareRepositoryDecorator implements
 * this same interface around another repository.
 */
package com.meldemex.welfare.lib.inter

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

/**
 * @description 数据仓库接口，定义接口
 *
 */
interface WelfareRepository {


    // 获取任务列表
    suspend fun getTaskData(): WelfareResult<out List<TaskDomain>>

    /**
     * 获取所有任务
     */
    suspend fun getAllTaskData(): WelfareResult<out List<TaskDomain>>

    /**
     * 根据任务类型获取任务
     * @param taskType 任务类型
     * @param scene 任务场景，可选，默认为 null
     * @return 任务列表
     */
    suspend fun getTaskByType(taskType: Int, scene: Int? = null): WelfareResult<out List<TaskDomain>>

    // 提交任务数据
    suspend fun submitTaskData(task: TaskDomain,subTask: SubTaskDomain): WelfareResult<Boolean>

    // 获取通知消息
    suspend fun getNotifyData(): WelfareResult<out NotifyDomain?>

    // 兑换
    suspend fun exchange(exchangeDomain: ExchangeDomain): WelfareResult<ExchangeResultDomain>

    // 提现
    suspend fun withdrawalRequest(cashItem: CashItemDomain): WelfareResult<WithdrawalResultDomain>
    // 提现确认
    suspend fun withdrawalConfirm(source: WithdrawalSource): WelfareResult<Boolean>
    // 获取历史明细
    suspend fun getHistory(pageIndex:Int, type: HistoryType): List<HistoryItemDomain>

    // 获取提现页选项
    suspend fun getCashPageItems(userDomain: UserDomain): WelfareResult<out List<CashItemDomain>>

    /**
     * Source of the UserDomain; when wrapped by WelfareRepositoryDecorator, each successful result
     * is compared against a stored snapshot and may trigger a change notification.
     */
    suspend fun getUserInfo(): WelfareResult<UserDomain>

    /**
     * 获取签到数据（包括列表和时间信息）
     * 根据签到模式返回不同的数据
     * @param mode 签到模式
     * @return 包含列表和时间信息的领域数据
     */
    suspend fun getCheckInTask(mode: WelfareConfig.CheckInMode): WelfareResult<CheckInDayDomain>

    /**
     * 请求激励广告数据
     * @param owner LifecycleOwner，用于管理广告生命周期
     * @param source 广告来源，用于区分不同的广告场景
     * @return 激励广告领域数据
     */
    suspend fun requestRewardAd(owner: LifecycleOwner, source: WelfareAdSource): WelfareResult<RewardDomain>

    /**
     * 请求原生广告
     * @param owner LifecycleOwner，用于管理广告生命周期
     * @param source 广告来源，用于区分不同的广告场景
     * @param parent 广告容器 ViewGroup，用于显示广告视图
     */
    suspend fun requestNativeAd(owner: LifecycleOwner, source: WelfareAdSource, parent: ViewGroup)

    /**
     * Has no error channel: unlike the calls that return WelfareResult, a failed check can only
     * surface as the Boolean itself or as a thrown exception.
     */
    suspend fun isLogin():Boolean
}
