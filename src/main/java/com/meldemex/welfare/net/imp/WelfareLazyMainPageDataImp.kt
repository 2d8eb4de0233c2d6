/*
 * Builds the main-page data from several repository calls, caches it, and lets WelfareManager
 * replace the cached value through the Consumer callback. A call to get fetches only when nothing
 * is cached or isUseCache is false, and otherwise returns the cache. User info and check-in are
 * requested only for logged-in users. Each failed request leaves its own field null rather than
 * failing the whole page.
 */
package com.meldemex.welfare.net.imp

import androidx.core.util.Consumer
import com.meldemex.welfare.lib.WelfareConfig
import com.meldemex.welfare.lib.WelfareManager
import com.meldemex.welfare.lib.data.result.WelfareResult
import com.meldemex.welfare.lib.domain.MainPageDomain
import com.meldemex.welfare.lib.inter.WelfareRepository
import com.meldemex.welfare.lib.utils.WLog
import kotlin.coroutines.cancellation.CancellationException

class WelfareLazyMainPageDataImp : WelfareConfig.LazyData, Consumer<MainPageDomain> {
    private var _value: MainPageDomain? = null
    override suspend fun get(
        repository: WelfareRepository,
        config: WelfareConfig,
        isUseCache: Boolean
    ): MainPageDomain {
        WLog.e("懒加载 获取数据 isInit=" + isInitialized() + "  isUseCache=" + isUseCache)
        val isLogin = repository.isLogin()
        // Example: with a cached value and isUseCache true, the fetch is skipped; with isUseCache
        // false it always refetches.
        if (!isInitialized() || !isUseCache) {
            try {
                WelfareManager.removeMainPageDataChangeListener(this)
                WelfareManager.addMainPageDataChangeListener(this)
                // Requests run in this order: user, check-in, notify, tasks
                val userResult = if (isLogin) repository.getUserInfo() else null
                // For a logged-out user checkInResult is null, and the when below maps that to a
                // null field just like an Error.
                val checkInResult = if (isLogin) repository.getCheckInTask(config.checkInMode) else null
                val notifyResult = repository.getNotifyData()
                val taskResult = repository.getTaskData()
                _value = MainPageDomain(
                    when (userResult) {
                        is WelfareResult.Success -> userResult.data
                        is WelfareResult.Error, null -> null
                    },
                    when (notifyResult) {
                        is WelfareResult.Success -> notifyResult.data
                        is WelfareResult.Error -> null
                    },
                    when (checkInResult) {
                        is WelfareResult.Success -> checkInResult.data
                        is WelfareResult.Error, null -> null
                    },
                    when (taskResult) {
                        is WelfareResult.Success -> taskResult.data
                        is WelfareResult.Error -> null
                    }
                )
            } catch (e: Exception) {
                // Cancellation is rethrown so the caller's coroutine still stops instead of
                // receiving an empty result.
                if (e is CancellationException) throw e
                WLog.e(e.toString())
                // Any failure returns an empty MainPageDomain without storing it, so later calls
                // fetch again.
                return MainPageDomain()
            }
        }
        return _value!!
    }

    override fun isInitialized(): Boolean {
        return _value != null
    }

    /**
     * Data pushed here replaces the cache, and a null clears it, so the next get fetches again.
     */
    override fun accept(it: MainPageDomain?) {
        _value = it
    }


}
