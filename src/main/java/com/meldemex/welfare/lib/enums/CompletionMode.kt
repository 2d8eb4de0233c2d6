/*
 * Two completion modes, kept as plain constants without integer codes.
 */
package com.meldemex.welfare.lib.enums

enum class CompletionMode {
    CONTINUOUS,// 连续完成
    INTERMITTENT// 间断完成
}
