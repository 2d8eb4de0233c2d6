/*
 * Bundles the main page's user, notice, check-in and daily task data, each nullable.
 */
package com.meldemex.welfare.lib.domain

data class MainPageDomain @JvmOverloads constructor(
    val userData: UserDomain? = null,
    val notifyData: NotifyDomain? = null,
    val checkInDayTask: CheckInDayDomain? = null,
    val dayTaskData: List<TaskDomain>? = null,
)
