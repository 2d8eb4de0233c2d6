/*
 * Drives a paged history screen for one HistoryType and starts a refresh when it is built. A
 * refresh resets the state, fetches user info, then loads page 1 in place of the list, while
 * loadNextPage appends the page after pageIndex. Both paths go through loadPageInternal, and
 * failures reach the screen as ShowToast events instead of throwing.
 */
package com.meldemex.welfare.lib.features.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meldemex.welfare.lib.data.WelfareUserData
import com.meldemex.welfare.lib.data.result.WelfareResult
import com.meldemex.welfare.lib.inter.WelfareRepository
import com.meldemex.welfare.lib.mapper.WelfareMapper
import com.meldemex.welfare.lib.utils.WLog
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class WelfareHistoryViewModel(
    private val repository: WelfareRepository,
    private val type: HistoryType
) : ViewModel() {

    private val _uiState = MutableStateFlow(WelfareHistoryUiState())
    val uiState: StateFlow<WelfareHistoryUiState> = _uiState

    private val _events = MutableSharedFlow<WelfareHistoryEvent>()
    /**
     * With no replay or buffer, a toast emitted while nothing collects is dropped.
     */
    val events: SharedFlow<WelfareHistoryEvent> = _events

    init {
        refresh()
    }

    private fun applyUserInfo(userInfo: WelfareUserData?) {
        WLog.d("[历史记录页-VM] applyUserInfo: 更新用户信息")
        _uiState.update {
            it.copy(userData = userInfo)
        }
    }

    private suspend fun loadPageInternal(page: Int, isAppend: Boolean) {
        WLog.d("[历史记录页-VM] loadPageInternal: 请求第 $page 页数据 type=$type append=$isAppend")
        // This is cleared in finally, so a failed request never leaves isLoading stuck true.
        _uiState.update { it.copy(isLoading = true) }

        try {
            val result = repository.getHistory(page, type)
                .map { WelfareMapper.toUiModel(it) }

            WLog.d("[历史记录页-VM] loadPageInternal: 返回 count=${result.size}")

            _uiState.update { state ->
                state.copy(
                    items = if (isAppend) state.items + result else result,
                    pageIndex = page,
                    hasMore = result.isNotEmpty()
                )
            }

        } catch (e: Exception) {
            // pageIndex stays unchanged on failure, so the next loadNextPage retries the same
            // page.
            WLog.e("[历史记录页-VM] loadPageInternal: 异常 ${e.message}")
            _events.emit(WelfareHistoryEvent.ShowToast(e.message ?: "加载失败"))
        } finally {
            _uiState.update { it.copy(isLoading = false) }
        }
    }

    fun loadNextPage() {
        val state = _uiState.value
        if (!state.hasMore) {
            WLog.d("[历史记录页-VM] loadNextPage: 已无更多数据")
            return
        }
        // Blocks an append while a request or a refresh is in flight.
        if (state.isLoading || state.isRefreshing) return

        viewModelScope.launch {
            // Pages count from 1 and pageIndex 0 means none are loaded, so after page 2 this
            // requests page 3.
            loadPageInternal(state.pageIndex + 1, true)
        }
    }

    fun refresh() {
        viewModelScope.launch {
            WLog.d("[历史记录页-VM] refresh: 刷新数据 type=$type")
            // Resetting first empties the list during the refresh, and isRefreshing keeps
            // loadNextPage from running.
            _uiState.update {
                it.copy(
                    isRefreshing = true,
                    items = emptyList(),
                    pageIndex = 0,
                    hasMore = true
                )
            }

            when (val userRes = repository.getUserInfo()) {
                is WelfareResult.Success -> {
                    applyUserInfo(WelfareMapper.toUiModel(userRes.data))
                }

                is WelfareResult.Error -> {
                    // A user info error only shows a toast, and page 1 still loads below.
                    WLog.e("[历史记录页-VM] refresh: 用户信息请求失败 ${userRes.msg}")
                    _events.emit(WelfareHistoryEvent.ShowToast(userRes.msg))
                }
            }

            loadPageInternal(1, false)
            // loadPageInternal catches its own Exceptions, so this line is reached after a failed
            // page load too.
            _uiState.update { it.copy(isRefreshing = false) }
        }
    }

}
