package com.meldemex.welfare.lib.domain

/** 可签到天数 */
data class CheckInDayDomain(
    val id: String,
    val days: List<CheckInDayItemDomain>,
    val task: TaskDomain
)
