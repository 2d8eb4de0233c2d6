package com.meldemex.welfare.lib.enums

/**
 * Codes 1–6 must match the when branches in TaskTypeAdapter.
 */
enum class TaskType(val code: Int) {
    HIDDEN(1),        // 隐藏
    NORMAL(2),        // 普通事件类型
    POPUP(3),         // 弹窗类型
    LINK(4),          // 外链类型
    DOWNLOAD(5),      // 下载类型
    INVITE(6)         // 邀请类型
}
