package com.meldemex.welfare.lib.features.main

import com.meldemex.welfare.lib.data.TaskDataWrapping
import com.meldemex.welfare.lib.data.WelfareCheckInData
import com.meldemex.welfare.lib.data.WelfareNotifyData
import com.meldemex.welfare.lib.data.WelfareUserData

/**
 * 主页UI状态数据类
 *
 * @property userData 用户信息
 * @property notifyData 通知数据，可空
 * @property checkInDays 签到天数，可空
 * @property dayTasks 当日任务状态包装列表
 */
internal data class WelfareMainUiState(
    val userData: WelfareUserData = WelfareUserData.Logout(false),
    val notifyData: WelfareNotifyData? = null,
    val checkInDays: WelfareCheckInData? = null,
    val dayTasks: List<TaskDataWrapping> = emptyList(),
)
