/*
 * Runs a cash-withdrawal screen. It loads the user's info and then the amounts that can be
 * withdrawn, and keeps the list, the selection, the loading flag and the unlock flag in one
 * StateFlow. One-off toasts and result events go out through a SharedFlow. Loading starts when the
 * view model is built and runs again on refresh. A withdraw click either plays a reward ad, which
 * on success unlocks withdrawal and continues, or sends the withdrawal request directly; a passed
 * result with extras then needs a confirm call before success is reported.
 */
package com.meldemex.welfare.lib.features.cash

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meldemex.welfare.lib.WelfareConfig
import com.meldemex.welfare.lib.data.WelfareAdSource
import com.meldemex.welfare.lib.data.WelfareCashItemData
import com.meldemex.welfare.lib.data.WelfareUserData
import com.meldemex.welfare.lib.data.WithdrawCashConfig
import com.meldemex.welfare.lib.data.result.WelfareResult
import com.meldemex.welfare.lib.domain.CashItemDomain
import com.meldemex.welfare.lib.domain.WithdrawalResultDomain
import com.meldemex.welfare.lib.enums.WithdrawalSource
import com.meldemex.welfare.lib.inter.WelfareRepository
import com.meldemex.welfare.lib.mapper.WelfareMapper.toUiModel
import com.meldemex.welfare.lib.mapper.WelfareReverseMapper.toDomain
import com.meldemex.welfare.lib.utils.WLog
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * When config or its action handler is null, a withdraw click falls back to a default
 * WithdrawCashConfig.
 */
class WelfareCashViewModel internal constructor(
    private val repository: WelfareRepository, private val config: WelfareConfig?
) : ViewModel() {

    // --- StateFlow ---
    private val _uiState = MutableStateFlow(WelfareCashUiState())
    val uiState: StateFlow<WelfareCashUiState> = _uiState

    // --- SharedFlow ---
    private val _events = MutableSharedFlow<WelfareCashEvent>()
    /**
     * This flow has no replay and no buffer, so any event emitted while no collector is subscribed
     * is dropped. That includes toasts from the load started in init before the screen starts
     * collecting.
     */
    val events: SharedFlow<WelfareCashEvent> = _events

    init {
        loadInitial()
    }

    // --- Public Actions ---

    fun loadInitial() {
        // Passing true toggles the loading flag around the requests; refresh passes false and the
        // screen relies on FinishRefresh instead.
        loadData(true)
    }

    fun refresh() {
        loadData(false)
    }

    fun onSelectCashItem(item: WelfareCashItemData) {
        val list = _uiState.value.cashList
        if (list.isEmpty()) return
        val newList = list.map {
            // Only items whose id equals the tapped item's id get isChoice set. If the id is not
            // in the list, nothing is chosen and currentCashItem becomes null.
            it.copy(isChoice = it.id == item.id)
        }
        _uiState.update {
            it.copy(
                    cashList = newList, currentCashItem = newList.find { it.isChoice }
            )
        }
    }

    fun onClickWithdraw(owner: LifecycleOwner) {
        val state = _uiState.value
        if (state.currentCashItem == null) {
            viewModelScope.launch { _events.emit(WelfareCashEvent.ShowToast("请选择提现金额")) }
            return
        }

        val withdrawCashConfig = config?.actionHandler?.handleWithdrawCashConfig() ?: WithdrawCashConfig()

        // canWithdrawal is set only after a reward ad succeeds and is never reset here, so later
        // clicks skip the ad for the life of this view model.
        if (!state.canWithdrawal && withdrawCashConfig.needAd) {
            internalRequestRewardAd(owner)
        } else {
            internalRequestWithdrawal()
        }
    }

    private fun applyUserInfo(userInfoData: WelfareUserData) {
        WLog.d("[提现页-VM-V2] applyUserInfo: 更新用户信息")
        _uiState.update { it.copy(userData = userInfoData) }
    }

    private fun applyCashPageData(data: List<WelfareCashItemData>) {
        WLog.d("[提现页-VM-V2] applyCashPageData: 加载提现列表 count=${data.size}")
        val list = data.toMutableList()
        // An item already flagged is preferred. Otherwise the first enabled item is flagged in
        // place. For example, with A disabled and B and C enabled, none flagged, B is chosen. With
        // nothing flagged or enabled, currentCashItem stays null.
        val currentItem = list.find { it.isChoice } ?: list.find { it.enableInfo.isEnable }?.apply {
            isChoice = true
        }
        _uiState.update { it.copy(cashList = list, currentCashItem = currentItem) }
    }

    // --- Internal Logic & Data Loading ---

    private fun loadData(isLoading: Boolean) {
        viewModelScope.launch {
            if (isLoading) setLoading(true)
            // This preset Error stays in place when the user info call fails, so the list step
            // below also takes its Error branch and emits a second toast with this message.
            var infoResult: WelfareResult<List<CashItemDomain>> = WelfareResult.Error("未获得用户信息")

            // 异步请求用户信息
            when (val result = repository.getUserInfo()) {
                is WelfareResult.Error -> {
                    WLog.e("[提现页-VM-V2] loadInitial: 用户信息请求失败 ${result.msg}")
                    _events.emit(WelfareCashEvent.ShowToast(result.msg))
                }

                is WelfareResult.Success -> {
                    val userInfoUi = result.data
                    // The list request takes the user data from the first call, so the two
                    // requests run one after the other and never in parallel.
                    infoResult = repository.getCashPageItems(result.data)
                    applyUserInfo(toUiModel(userInfoUi))
                }
            }

            // 异步请求提现列表
            when (val result = infoResult) {
                is WelfareResult.Error -> {
                    WLog.e("[提现页-VM-V2] loadInitial: 提现列表请求失败 ${result.msg}")
                    _events.emit(WelfareCashEvent.ShowToast(result.msg))
                }

                is WelfareResult.Success -> {
                    val cashItems = result.data.map { toUiModel(it) }
                    applyCashPageData(cashItems)
                }
            }
            if (isLoading) setLoading(false)
            // FinishRefresh is emitted whether or not either request succeeded, so pull-to-refresh
            // always ends.
            _events.emit(WelfareCashEvent.FinishRefresh)
        }
    }

    private fun internalRequestRewardAd(owner: LifecycleOwner) {
        viewModelScope.launch {
            WLog.d("[提现页-VM-V2] internalRequestRewardAd: 请求激励广告解锁提现")
            setLoading(true)
            when (val result = repository.requestRewardAd(owner, source = WelfareAdSource.Withdrawal)) {
                is WelfareResult.Error -> {
                    setLoading(false)
                    _events.emit(WelfareCashEvent.ShowToast(result.msg))
                }

                is WelfareResult.Success -> {
                    setLoading(false)
                    _uiState.update {
                        it.copy(
                            canWithdrawal = true
                        )
                    }
                    _events.emit(WelfareCashEvent.UpdateWithdrawButtonText("提现"))
                    // This starts its own coroutine and reads the selection at that moment, so a
                    // selection changed while the ad played is the one withdrawn.
                    internalRequestWithdrawal() // 回调成功后自动执行提现
                }
            }
        }
    }

    private fun internalRequestWithdrawal() {
        // The item is captured before launching, so changing the selection during the request does
        // not affect the request already in flight.
        val currentCashItem = _uiState.value.currentCashItem
        if (currentCashItem == null) {
            viewModelScope.launch {
                WLog.w("[提现页-VM-V2] internalRequestWithdrawal: 未选择提现金额")
                _events.emit(WelfareCashEvent.ShowToast("请选择提现金额"))
            }
            return
        }
        viewModelScope.launch {
            WLog.d("[提现页-VM-V2] internalRequestWithdrawal: 发起提现 amount=${currentCashItem!!.amount}")
            // 发起提现请求
            setLoading(true)
            when (val result = repository.withdrawalRequest(cashItem = toDomain(currentCashItem!!))) {
                is WelfareResult.Error -> {
                    setLoading(false)
                    WLog.e("[提现页-VM-V2] internalRequestWithdrawal: 提现失败 ${result.msg}")
                    _events.emit(WelfareCashEvent.ShowToast(result.msg))
                }

                is WelfareResult.Success -> {
                    setLoading(false)
                    WLog.d("[提现页-VM-V2] internalRequestWithdrawal: 提现成功")
                    val withDrawInfo = result.data
                    // A second confirm call happens only when the result is passed and carries
                    // extras. Every other success goes straight to the plain success event.
                    if (withDrawInfo.isPassed && withDrawInfo.extras.isNotEmpty()) {
                        // 需要二次确认
                        val success = confirmWithdrawalsDirectly(withDrawInfo)
                        if (success) {
                            _events.emit(WelfareCashEvent.ShowWithdrawalConfirmSuccess(toUiModel(withDrawInfo)))
                        } else {
                            _events.emit(WelfareCashEvent.ShowToast("确认提现失败"))
                        }
                    } else {
                        _events.emit(WelfareCashEvent.ShowWithdrawalSuccess(toUiModel(withDrawInfo)))
                    }
                }
            }
        }
    }


    private suspend fun confirmWithdrawalsDirectly(item: WithdrawalResultDomain): Boolean {
        // Only the result type matters; any payload from the confirm call is ignored.
        return when (repository.withdrawalConfirm(WithdrawalSource.Request(item))) {
            is WelfareResult.Error -> {
                false
            }

            is WelfareResult.Success -> {
                true
            }
        }

    }

    /**
     * update applies the change atomically on the current state, so concurrent coroutines do not
     * overwrite each other's other fields.
     */
    private fun setLoading(isLoading: Boolean) {
        _uiState.update { it.copy(isLoading = isLoading) }
    }
}
