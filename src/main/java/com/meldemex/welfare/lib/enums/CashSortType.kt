package com.meldemex.welfare.lib.enums

/**
 * Two sort modes; code branching on this must cover both.
 */
enum class CashSortType {
    NORMAL,  // 普通排序
    TASK     // 任务排序
}
