/*
 * Task completion status with its JSON code: 1 is incomplete and 2 is completed.
 */
package com.meldemex.welfare.lib.enums

enum class TaskStatus(val code: Int) {
    COMPLETED(2),    // 已完成
    INCOMPLETE(1)    // 未完成
}
