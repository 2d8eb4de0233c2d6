/*
 * Wraps another WelfareRepository and forwards every call to it unchanged, except getUserInfo and
 * withdrawalConfirm, which do extra work after the wrapped call returns. On a successful
 * getUserInfo, the new UserDomain is compared with a snapshot persisted through WSpUtils. If there
 * is no snapshot or key fields differ, the optional listener is told (only while
 * WelfareManager.context is non-null) and the snapshot is overwritten. A withdrawalConfirm that
 * succeeds with true deletes the snapshot, so the next successful getUserInfo counts as a change.
 * The persisted snapshot is the state these two paths share, and every result goes back to the
 * caller as received.
 */
package com.meldemex.welfare.lib.inter

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.meldemex.welfare.lib.WelfareConfig
import com.meldemex.welfare.lib.WelfareManager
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
import com.meldemex.welfare.lib.utils.WLog
import com.meldemex.welfare.lib.utils.WSpUtils

/**
 * @Description:福利仓库装饰器，用于拦截和增强数据修改方法
 *
 * 装饰器模式：
 * - 拦截指定的方法（getUserInfo, withdrawalConfirm）
 * - 在方法执行后添加自定义逻辑（如数据变化检测等）
 * - 其他方法直接委托给实际仓库
 *
 * 使用场景：
 * - 在用户数据变化时触发自定义逻辑（通过接口通知）
 */
internal class WelfareRepositoryDecorator(
    private val repository: WelfareRepository,
    private val userDomainChangeListener: UserDomainChangeListener? = null
) : WelfareRepository {

    /**
     * UserDomain 数据变化监听器接口
     * 用于监听 UserDomain 数据的变化
     */
    interface UserDomainChangeListener {
        /**
         * 当 UserDomain 数据发生变化时调用
         * @param context 上下文
         * @param oldUserDomain 旧的 UserDomain 数据
         * @param newUserDomain 新的 UserDomain 数据
         * @param actionHandler 行为处理器（可为 null）
         */
        fun onUserDomainChanged(
            context: Context?,
            oldUserDomain: UserDomain?,
            newUserDomain: UserDomain,
            actionHandler: WelfareActionHandler?
        )
    }

    /**
     * Deleting the snapshot makes loadUserDomainFromSp yield null next time, which getUserInfo
     * treats as a change.
     */
    private fun clearStoredUserDomain() {
        WSpUtils.remove(SP_KEY_USER_DOMAIN)
        WLog.d("[WelfareRepositoryDecorator] 已清除存储的 UserDomain 数据")
    }

    /**
     * Equality ignores every UserDomain field not checked here. The three amounts match within
     * 0.01: coinAmount 10.00 against 10.005 differs by 0.005 and counts as equal, while 10.00
     * against 10.02 differs by 0.02 and counts as a change. userId, luckyTotal and
     * luckyUserHeaders are compared with ==, that is equals.
     */
    private fun isUserDomainEqual(old: UserDomain, domain: UserDomain): Boolean {
        return old.userId == domain.userId &&
                kotlin.math.abs(old.coinAmount - domain.coinAmount) <= 0.01 &&
                kotlin.math.abs(old.coinRmbAmount - domain.coinRmbAmount) <= 0.01 &&
                kotlin.math.abs(old.ecpmAmount - domain.ecpmAmount) <= 0.01 &&
                old.luckyTotal == domain.luckyTotal &&
                old.luckyUserHeaders == domain.luckyUserHeaders
    }

    /**
     * Single key under which the UserDomain snapshot is read, written and removed.
     */
    companion object{
        // UserDomain 持久化存储的 key
        private const val SP_KEY_USER_DOMAIN = "welfare_user_domain_snapshot"
    }

    /**
     * Plain pass-through, like every override other than getUserInfo and withdrawalConfirm; no
     * snapshot logic runs.
     */
    override suspend fun exchange(
        exchangeDomain: ExchangeDomain
    ): WelfareResult<ExchangeResultDomain> {
        return repository.exchange(exchangeDomain)
    }

    override suspend fun getAllTaskData(): WelfareResult<out List<TaskDomain>> {
        return repository.getAllTaskData()
    }

    override suspend fun getCashPageItems(userDomain: UserDomain): WelfareResult<out List<CashItemDomain>> {
        return repository.getCashPageItems(userDomain)
    }

    override suspend fun getCheckInTask(mode: WelfareConfig.CheckInMode): WelfareResult<CheckInDayDomain> {
        return repository.getCheckInTask(mode)
    }

    override suspend fun getHistory(
        pageIndex: Int,
        type: HistoryType
    ): List<HistoryItemDomain> {
        return repository.getHistory(pageIndex,type)
    }

    override suspend fun getNotifyData(): WelfareResult<out NotifyDomain?> {
        return repository.getNotifyData()
    }

    override suspend fun getTaskByType(
        taskType: Int,
        scene: Int?
    ): WelfareResult<out List<TaskDomain>> {
        return repository.getTaskByType(taskType, scene)
    }

    override suspend fun getTaskData(): WelfareResult<out List<TaskDomain>> {
        return repository.getTaskData()
    }
    /**
     * A null result is treated by getUserInfo as a first save and reported as a change.
     */
    private fun loadUserDomainFromSp(): UserDomain? {
        return WSpUtils.getObject(SP_KEY_USER_DOMAIN, UserDomain::class.java)
    }

    /**
     * Overwrites the previous snapshot under the same key.
     */
    private fun saveUserDomainToSp(userDomain: UserDomain) {
        WSpUtils.putObject(SP_KEY_USER_DOMAIN, userDomain)
    }
    /**
     * 监听 UserDomain 数据更新（getUserInfo）
     * 与本地存储的 UserDomain 数据比较，如果不同则通过接口通知外部
     */
    override suspend fun getUserInfo(): WelfareResult<UserDomain> {
        // The wrapped call runs first; comparison and saving happen only on Success, and an Error
        // leaves the snapshot untouched.
        val result = repository.getUserInfo()
        when (result) {
            is WelfareResult.Success -> {
                val newUserDomain = result.data
                // 从 SP 中读取旧的 UserDomain
                val oldUserDomain = loadUserDomainFromSp()

                // 比较新旧 UserDomain 数据是否不同
                val isChanged = if (oldUserDomain == null) {
                    // 如果旧数据为空，则认为是变化的（首次保存）
                    true
                } else {
                    // 比较关键字段
                    !isUserDomainEqual(oldUserDomain, newUserDomain)
                }
                
                // If WelfareManager.context is null or no listener was passed in, no one is told,
                // yet the snapshot is still saved, so a later call will not report that change.
                if (isChanged) {

                    // 通过接口通知外部 UserDomain 数据已变化
                    WelfareManager.context?.let {
                        // The listener receives the old snapshot (null on a first save), the new
                        // data and WelfareManager.actionHandler.
                        userDomainChangeListener?.onUserDomainChanged(
                            it,
                            oldUserDomain,
                            newUserDomain,
                            WelfareManager.actionHandler
                        )
                    }
                    // 更新存储的 UserDomain
                    saveUserDomainToSp(newUserDomain)
                    WLog.d("[WelfareRepositoryDecorator] UserDomain 数据已变化并保存")
                }
            }
            is WelfareResult.Error -> {
                // 数据获取失败，不进行比较
            }
        }
        // The caller gets the wrapped result as is, whether or not a change was detected.
        return result
    }

    override suspend fun isLogin(): Boolean {
        return repository.isLogin()
    }

    /**
     * 请求原生广告数据
     */
    override suspend fun requestNativeAd(
        owner: LifecycleOwner,
        source: WelfareAdSource,
        parent: ViewGroup
    ) {
        repository.requestNativeAd(owner, source, parent)
    }

    /**
     * 请求激励广告数据
     */
    override suspend fun requestRewardAd(
        owner: LifecycleOwner,
        source: WelfareAdSource
    ): WelfareResult<RewardDomain> {
        return repository.requestRewardAd(owner, source)
    }

    override suspend fun submitTaskData(
        task: TaskDomain,
        subTask: SubTaskDomain
    ): WelfareResult<Boolean> {
        return repository.submitTaskData(task, subTask)
    }

    /**
     * 监听提现确认操作，确认提现时清除存储的 UserDomain 数据
     */
    override suspend fun withdrawalConfirm(source: WithdrawalSource):WelfareResult<Boolean> {
        // Only a Success carrying true clears the snapshot; Success with false or an Error keeps
        // it.
        val result = repository.withdrawalConfirm(source)
        when (result) {
            is WelfareResult.Success -> {
                // 提现确认成功（返回 true），清除存储的 UserDomain 数据
                if (result.data) {
                    clearStoredUserDomain()
                    WLog.d("[WelfareRepositoryDecorator] 提现确认成功，已清除存储的 UserDomain 数据")
                }
            }
            is WelfareResult.Error -> {
                // 提现确认失败，不处理 UserDomain 数据
            }
        }
        return result
    }

    /**
     * Forwarded unchanged; a withdrawal request alone does not touch the snapshot.
     */
    override suspend fun withdrawalRequest(cashItem: CashItemDomain): WelfareResult<WithdrawalResultDomain> {
        return repository.withdrawalRequest(cashItem)
    }
}
