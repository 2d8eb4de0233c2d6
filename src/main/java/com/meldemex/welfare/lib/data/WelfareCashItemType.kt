package com.meldemex.welfare.lib.data

/**
 * 类型
 */
object WelfareCashItemType {
    /**
     * These codes mark title rows and data rows, so the two values must stay distinct.
     */
    const val TITLE= 101//标题
    const val DATA = 102//数据
}
