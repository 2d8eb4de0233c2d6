package com.meldemex.welfare.lib.widget.rolling_text_view.strategy

/**
 * 字符滚动方向：SCROLL_DOWN 新字符从上方落下，SCROLL_UP 新字符从下方升起
 */
enum class Direction {
    SCROLL_DOWN,
    SCROLL_UP
}
