/*
 * Wraps list rows as either a task row or a title row, each carrying a position and an item type
 * code from TaskItemTypes.
 */
package com.meldemex.welfare.lib.data

import com.meldemex.welfare.lib.domain.TaskDomain

sealed class TaskDataWrapping {
    abstract val positionType: PositionType
    abstract val itemType: Int

    data class Normal(
        val task: TaskDomain,
        override val positionType: PositionType,
        override val itemType: Int = TaskItemTypes.Normal
    ) : TaskDataWrapping()

    /**
     * Both defaults match the title kind, so callers usually pass only the text.
     */
    data class Title(
        val title: String,
        override val positionType: PositionType = PositionType.TypeTitle,
        override val itemType: Int = TaskItemTypes.Title
    ) : TaskDataWrapping()
}
