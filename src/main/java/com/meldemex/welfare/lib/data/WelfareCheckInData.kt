package com.meldemex.welfare.lib.data

import com.meldemex.welfare.lib.domain.TaskDomain

/**
 * 福利-签到数据
 * @property id String id
 * @property days List<CheckInDayItem> 每日签到天数
 * @property task TaskDomain 签到任务数据
 */
data class WelfareCheckInData(val id: String,
                              val days: List<CheckInDayItem>,
                              val task: TaskDomain)
