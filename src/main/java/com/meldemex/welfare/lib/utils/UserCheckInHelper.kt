/*
 * Reports whether the user has nothing left to check in, meaning no check-in day is AVAILABLE. The
 * no-argument version gets the check-in task from WelfareManager's repository, using the
 * configured mode. It returns false if the repository or config is missing, the user is logged
 * out, or the fetch fails. The overload maps the domain data to its UI model and checks the day
 * states.
 */
package com.meldemex.welfare.lib.utils

import com.meldemex.welfare.lib.WelfareManager
import com.meldemex.welfare.lib.data.result.WelfareResult
import com.meldemex.welfare.lib.domain.CheckInDayDomain
import com.meldemex.welfare.lib.enums.CheckInDayState
import com.meldemex.welfare.lib.mapper.WelfareMapper
import kotlinx.coroutines.runBlocking

object UserCheckInHelper {

    /**
     * runBlocking holds the calling thread until the repository call returns, so calling this on
     * the main thread stalls the UI.
     */
    @JvmStatic
    fun isCheckIn(): Boolean = runBlocking {
        val repository = WelfareManager.welfareRepository ?: return@runBlocking false
        val config = WelfareManager.welfareConfig ?: return@runBlocking false
        if (!repository.isLogin()) return@runBlocking false
        val result = repository.getCheckInTask(config.checkInMode)
        when (result) {
            is WelfareResult.Error -> return@runBlocking false
            is WelfareResult.Success -> {
                val checkInTask = result.data
                isCheckIn(checkInTask)
            }
        }

    }

    @JvmStatic
    fun isCheckIn(checkInTask: CheckInDayDomain): Boolean {
        // If the days list is empty, `any` is false, so the result is true.
        val uiModel = WelfareMapper.toUiModel(checkInTask)
        return uiModel.days.any {
            it.state == CheckInDayState.AVAILABLE
        }.not()
    }

}
