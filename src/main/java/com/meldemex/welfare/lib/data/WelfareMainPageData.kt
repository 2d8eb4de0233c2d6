/*
 * Bundles the main page sections, each nullable and null by default.
 */
package com.meldemex.welfare.lib.data

data class WelfareMainPageData(
    val userData: WelfareUserData? = null,
    val notifyData: WelfareNotifyData? = null,
    val checkInDays: WelfareCheckInData? = null,
    val dayTaskData: List<TaskDataWrapping>? = null,
)
