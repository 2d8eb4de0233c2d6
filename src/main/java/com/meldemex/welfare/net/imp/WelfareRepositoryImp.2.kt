package com.meldemex.welfare.net.imp

import com.meldemex.welfare.lib.domain.SubTaskDomain
import com.meldemex.welfare.lib.domain.TaskDomain
import com.meldemex.welfare.lib.enums.CompletionMode
import com.meldemex.welfare.lib.enums.SceneType
import com.meldemex.welfare.lib.enums.TaskStatus
import com.meldemex.welfare.lib.enums.TaskType
import com.meldemex.welfare.net.api.entry.ApiTaskResult
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Returns an empty list for a null receiver, and a null filter keeps every entry.
 */
private fun List<ApiTaskResult>?.taskDomainsMap(filter: ((ApiTaskResult) -> Boolean)? = null): List<TaskDomain> {
    if (this == null) return emptyList()
    // A fresh pair per call keeps SimpleDateFormat instances unshared between calls. Both parse in
    // the device time zone.
    val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.CHINA)
    val completedTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    return this.filter { filter == null || filter(it) }.map { taskData ->
        val subTasks = taskData.subTasks?.map { subTask ->
            // A missing time is read as midnight; an unparsable one as 0
            fun parseTime(timeStr: String?): Long {
                // The result is seconds from 1970-01-01 in that zone, so "01:00:00" gives 3600
                // only under UTC.
                return try {
                    (timeFormat.parse(timeStr ?: "00:00:00")?.time ?: 0L) / 1000L
                } catch (e: Exception) {
                    0L
                }
            }

            // A twoCoinsAmount of 0.0 becomes null, isMakeUp is true only for "1", and an unknown
            // doneState falls back to INCOMPLETE.
            SubTaskDomain(
                id = subTask.id?.toString() ?: "0",
                name = subTask.name ?: "",
                sceneData = subTask.taskSceneData,
                coinsAmount = subTask.coinsAmount ?: 0.0,
                twoCoinsAmount = subTask.twoCoinsAmount?.takeIf { it != 0.0 },
                moneyAmount = subTask.moneyAmount.toString(),
                doneState = TaskStatus.entries.find { it.code == subTask.doneState } ?: TaskStatus.INCOMPLETE,
                isMakeUp = subTask.isMakeUp == "1",
                sort = subTask.sort ?: 0,
                activationStartTime = parseTime(subTask.activationStartTime),
                activationEndTime = parseTime(subTask.activationEndTime),
                completedTime = subTask.completedTime?.let {
                    try {
                        // Milliseconds are divided by 1000 to give epoch seconds, and an
                        // unparsable value gives 0.
                        completedTimeFormat.parse(it)?.time?.div(1000L) ?: 0L
                    } catch (e: Exception) {
                        0L
                    }
                } ?: 0L,
                intervalTime = subTask.intervalTime?.toLong() ?: 0L
            )
        } ?: emptyList()

        // An unknown type becomes HIDDEN while an unknown scene stays null, and a null taskState
        // does not count as ended.
        TaskDomain(
            id = (taskData.id ?: 0).toString(),
            name = taskData.name ?: "",
            intro = taskData.intro ?: "",
            completionMode = when (taskData.orderMode) {
                // Only 2 selects INTERMITTENT, and null or any other code falls back to
                // CONTINUOUS.
                1 -> CompletionMode.CONTINUOUS
                2 -> CompletionMode.INTERMITTENT
                else -> CompletionMode.CONTINUOUS
            },
            sort = taskData.sort ?: 0,
            taskCount = taskData.taskCount ?: 1,
            doneCount = taskData.doneCount ?: 0,
            isTaskEnd = taskData.taskState == 0,
            todayStatus = TaskStatus.entries.find { it.code == taskData.doneState } ?: TaskStatus.INCOMPLETE,
            type = TaskType.entries.find { it.code == taskData.type } ?: TaskType.HIDDEN,
            leftUrl = taskData.iconUrl,
            rightText = taskData.buttonText,
            scene = SceneType.entries.find { it.code == taskData.scene },
            resetPeriod = taskData.resetPeriod ?: 1,
            subTasks = subTasks
        )
    }
}
