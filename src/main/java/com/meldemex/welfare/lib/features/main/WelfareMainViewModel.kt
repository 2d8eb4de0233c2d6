/*
 * Holds the welfare main page's UI state in a StateFlow that starts as logged out. Construction
 * triggers loadInitial, which uses preset data from the config, a lazy loader, or a refresh that
 * fetches user, check-in, notify and task data concurrently. Every state write goes through
 * updateUiState. It publishes the new state, passes it to WelfareManager as a domain model and
 * derives field-level events such as coin changes. One-shot UI events (loading, toast, refresh
 * finished) travel on a separate SharedFlow.
 */
package com.meldemex.welfare.lib.features.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.meldemex.welfare.lib.WelfareConfig
import com.meldemex.welfare.lib.WelfareManager
import com.meldemex.welfare.lib.data.TaskDataWrapping
import com.meldemex.welfare.lib.data.WelfareUserData
import com.meldemex.welfare.lib.data.result.WelfareResult
import com.meldemex.welfare.lib.domain.CheckInDayDomain
import com.meldemex.welfare.lib.domain.MainPageDomain
import com.meldemex.welfare.lib.domain.NotifyDomain
import com.meldemex.welfare.lib.domain.TaskDomain
import com.meldemex.welfare.lib.domain.UserDomain
import com.meldemex.welfare.lib.inter.WelfareRepository
import com.meldemex.welfare.lib.mapper.WelfareMapper.toUiModel
import com.meldemex.welfare.lib.mapper.WelfareReverseMapper.toDomain
import com.meldemex.welfare.lib.utils.WLog

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 福利中心主页面 ViewModel
 *
 * 使用 [MutableStateFlow] 持有 [WelfareMainUiState]，每次数据变化通过 .copy() 原子更新。
 * Loading 状态通过 events 发射。
 */
internal class WelfareMainViewModel(
    private val repository: WelfareRepository,
    private val config: WelfareConfig?,
    private val isShowBackBtn: Boolean = false
) : ViewModel() {

    /**
     * The state starts as logged out, carrying isShowBackBtn, so the page has a valid user section
     * before any data arrives.
     */
    private val _uiState = MutableStateFlow(
        WelfareMainUiState().copy(userData = WelfareUserData.Logout(isShowBackBtn))
    )
    val uiState: StateFlow<WelfareMainUiState> = _uiState

    /**
     * This flow has no replay and no buffer. Events emitted while nothing collects are dropped,
     * and emit suspends until every current collector has taken the event.
     */
    private val _events = MutableSharedFlow<WelfareMainEvent>()
    val events: SharedFlow<WelfareMainEvent> = _events
    /** 字段级别变化事件（如金币变化） */
    private val _fieldEvents = MutableSharedFlow<WelfareMainFieldEvent>(extraBufferCapacity = 64)
    val fieldEvents: SharedFlow<WelfareMainFieldEvent> = _fieldEvents

    /**
     * Loading starts at construction; calling loadInitial later runs the same selection again.
     */
    init {
        loadInitial()
    }

    // ─────────────────────── 初始数据加载 ─────────────────────────────────────────────────

    /** ViewModel 初始化入口：优先使用 Config 中的预设数据，否则刷新拉取远端数据 */
    fun loadInitial() {
        viewModelScope.launch {
            when {
                // Preset data takes precedence; the lazy loader is consulted only when it is null,
                // and a null config falls through to refresh.
                config?.initMainPageData != null -> {
                    WLog.d("[WelfareMainViewModel] loadInitial: 使用 Config 预设数据")
                    applyMainPageInitData(config.initMainPageData)
                }
                config?.lazyInitMainPageData != null -> {
                    WLog.d("[WelfareMainViewModel] loadInitial: 使用 Config 懒加载预设数据")
                    // The lazy loader runs in a child coroutine whose result is not awaited. When
                    // it yields null, the state stays at the logged-out default.
                    async {
                        config.lazyInitMainPageData.get(repository, config)?.let { applyMainPageInitData(it) }
                    }
                }
                else -> {
                    WLog.d("[WelfareMainViewModel] loadInitial: 使用 刷新加载数据")
                    // Passing false means no Loading events are sent; completion is reported
                    // through FinishRefresh instead.
                    refresh(false)
                }
            }
        }
    }

    /**
     * Converts domain data to the UI model and prepends the "earn coins by doing tasks" title row
     * to the task list. For example, 3 tasks become 4 items with the title at index 0. A null task
     * list becomes an empty list with no title, and missing user data falls back to Logout.
     */
    private fun applyMainPageInitData(newData: MainPageDomain) {
        val uiModel = toUiModel(newData, isShowBackBtn)
        val checkInDays = uiModel.checkInDays
        val notifyData = uiModel.notifyData
        val dayTaskData = uiModel.dayTaskData?.toMutableList()?.apply {
            add(0, TaskDataWrapping.Title("做任务赚金币"))
        }
        val userData = uiModel.copy(dayTaskData = dayTaskData).userData ?: WelfareUserData.Logout(isShowBackBtn)
        updateUiState { copy(
            userData = userData,
            notifyData = notifyData, checkInDays = checkInDays,
            dayTasks = dayTaskData ?: emptyList()) }
    }

    // ─────────────────────── 刷新逻辑 ─────────────────────────────────────────────────────

    /** 广播刷新完成事件 */
    private fun finishRefresh() {
        // The emit runs in its own coroutine so callers never suspend on a slow or absent
        // collector.
        viewModelScope.launch { _events.emit(WelfareMainEvent.FinishRefresh) }
    }

    /** 刷新主页数据：用户信息、签到、任务、通知；isLoading=true 时显示 Loading */
    fun refresh(isLoading: Boolean = true) {
        viewModelScope.launch {
            // When logged out, the refresh ends at once and its completion is still signalled.
            if (!repository.isLogin()) {
                // On this path with isLoading true, Loading(false) is sent even though
                // Loading(true) was never sent.
                if(isLoading) setLoading(false)
                else finishRefresh()
                return@launch
            }
            if(isLoading) setLoading(true)
            runCatching {
                // The four requests run concurrently. awaitAll returns results in the order
                // passed, and the casts below rely on that order (0 user, 1 check-in, 2 notify, 3
                // task).
                val user = async { repository.getUserInfo() }
                val checkIn = async { repository.getCheckInTask(config!!.checkInMode) }
                val notify = async { repository.getNotifyData() }
                val task = async { repository.getTaskData() }
                awaitAll(user, checkIn, notify, task).let { results ->
                    (results[0] as WelfareResult<UserDomain>).let {
                        when (it) {
                            is WelfareResult.Success -> updateUiState { copy(userData = toUiModel(it.data, isShowBackBtn)) }
                            is WelfareResult.Error -> {
                                WLog.e("[WelfareMainViewModel] refresh userData error: ${it.msg}")
                                _events.emit(WelfareMainEvent.ShowToast(it.msg))
                                return@runCatching
                            }
                        }
                    }
                    (results[1] as WelfareResult<CheckInDayDomain>).let {
                        when (it) {
                            is WelfareResult.Success ->updateUiState { copy(checkInDays = toUiModel(it.data)) }
                            is WelfareResult.Error -> {
                                WLog.e("[WelfareMainViewModel] refresh checkInData error: ${it.msg}")
                                _events.emit(WelfareMainEvent.ShowToast(it.msg))
                            }
                        }
                    }
                    (results[2] as WelfareResult<NotifyDomain?>).let {
                        when (it) {
                            is WelfareResult.Success ->updateUiState { copy(notifyData = it.data?.let { d -> toUiModel(d) }) }
                            is WelfareResult.Error -> {
                                WLog.e("[WelfareMainViewModel] refresh notifyData error: ${it.msg}")
                            }
                        }
                    }
                    (results[3] as WelfareResult<List<TaskDomain>>).let {
                        when (it) {
                            is WelfareResult.Success -> {
                               // As in applyMainPageInitData, the title row goes at index 0, so 5
                               // tasks give 6 entries. Each updateUiState call here publishes
                               // separately, so one refresh can produce up to four state emissions
                               // and four WelfareManager notifications.
                               val taskData =  toUiModel(it.data).toMutableList().apply { add(0, TaskDataWrapping.Title("做任务赚金币")) }
                                updateUiState { copy(dayTasks = taskData) }
                            }

                            is WelfareResult.Error -> {
                                WLog.e("[WelfareMainViewModel] refresh taskData error: ${it.msg}")
                                _events.emit(WelfareMainEvent.ShowToast(it.msg))
                            }
                        }
                    }
                }
            }.onSuccess {
                WLog.e("主页数据正常")
                if(isLoading) setLoading(false)
                else finishRefresh()
            }.onFailure {
                it.printStackTrace()
                WLog.e("主页数据异常"+it)
                if(isLoading) setLoading(false)
                else finishRefresh()
            }
        }
    }

    // ─────────────────────── 用户状态变化处理 ─────────────────────────────────────────────

    /**
     * 用户登录 / 登出时调用：
     * - 已登录：刷新主页数据
     * - 未登录：使用 Config 预设数据重设页面
     */
    fun onUserStateChanged() {
        WLog.d("[WelfareMainViewModel] onUserStateChanged: 刷新数据")
        viewModelScope.launch {
            // When logged in, the refresh runs as its own coroutine with no Loading events.
            if (repository.isLogin()) {
                refresh(false)
            } else {
                WLog.d("[WelfareMainViewModel] onUserStateChanged: 重设数据")
                // Logging out without preset data resets the page to its initial logged-out state.
                when {
                    config?.initMainPageData != null -> {
                        WLog.d("[WelfareMainViewModel] loadInitial: 使用 Config 预设数据")
                        applyMainPageInitData(config.initMainPageData)
                    }
                    config?.lazyInitMainPageData != null -> {
                        WLog.d("[WelfareMainViewModel] loadInitial: 使用 Config 懒加载预设数据")
                        async {
                            // Unlike loadInitial, this passes false as the loader's third
                            // argument.
                            config.lazyInitMainPageData.get(repository, config,false)?.let { applyMainPageInitData(it) }
                        }
                    }
                    else -> updateUiState { WelfareMainUiState().copy(userData = WelfareUserData.Logout(isShowBackBtn)) }
                }
            }
        }
    }

    // ─────────────────────── 事件发射 ─────────────────────────────────────────────────────

    /** 通过 SharedFlow 发射 Loading 显示状态 */
    private fun setLoading(isLoading: Boolean) {
        // As with finishRefresh, the event is emitted in a separate coroutine so this call does
        // not suspend.
        viewModelScope.launch { _events.emit(WelfareMainEvent.Loading(isLoading)) }
    }

    // ─── 状态更新内部实现 ─────────────────────────────────────────────────────

    /**
     * 原子更新 UI 状态：用 [transform] 产生新 state，写入 StateFlow，
     * 同步给 WelfareManager，然后推断并分发字段变化事件。
     */
    private fun updateUiState(transform: WelfareMainUiState.() -> WelfareMainUiState) {
        // Only an identical instance is skipped. A transform built on copy() returns a new object
        // even when nothing changed, so that result is still forwarded to WelfareManager and
        // compared for field events. The state is written before WelfareManager and field events
        // run, so both see the new value.
        val old = _uiState.value
        val new = old.transform()
        if (old === new) return
        // 1. StateFlow 发射
        _uiState.value = new
        // 2. 数据变化通知给 WelfareManager
        WelfareManager.changeMainPageData(toDomain(new))
        // 3. 推断变化的字段，发射字段事件
        dispatchFieldEvents(old, new)
    }

    /**
     * 对比新旧 state 的关键字段，有变化时发射对应的 [WelfareMainFieldEvent]。
     * 由 [updateUiState] 统一调度。
     */
    private fun dispatchFieldEvents(old: WelfareMainUiState, new: WelfareMainUiState) {
        // 金币变化
        val oldCoin = if(old.userData is WelfareUserData.Login) old.userData.coinAmount.toInt() else null
        // Coins are compared only when both states are Login. Moving to or from Logout emits
        // nothing. For example, 120 becoming 150 emits CoinChanged(120, 150), while equal values
        // after toInt() emit nothing.
        val newCoin = if(new.userData is WelfareUserData.Login) new.userData.coinAmount.toInt() else null
        if (oldCoin != null && newCoin != null && oldCoin != newCoin) {
            _fieldEvents.tryEmit(WelfareMainFieldEvent.CoinChanged(oldCoin, newCoin))
        }

    }


}
