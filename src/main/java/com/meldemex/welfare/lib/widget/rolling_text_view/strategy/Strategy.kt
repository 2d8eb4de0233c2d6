package com.meldemex.welfare.lib.widget.rolling_text_view.strategy

/**
 * 字符变化策略：决定每一列从旧字符到新字符要经过哪些字符，以及向哪个方向滚动
 */
sealed class Strategy(val direction: Direction) {

    /**
     * Every column walks forward through its char order from the old character to the new one,
     * wrapping past the end (e.g. "8" -> "1" in "0123456789" passes 9 and 0), all in [direction].
     * A character missing from every order is swapped directly.
     */
    class SameDirectionAnimation(direction: Direction) : Strategy(direction)

    /** The characters a column passes through, old first and new last. */
    internal open fun charList(from: Char, to: Char, orders: List<String>): List<Char> {
        if (from == to) return listOf(to)
        val order = orders.firstOrNull { from in it && to in it } ?: return listOf(from, to)
        val chars = mutableListOf(from)
        var index = order.indexOf(from)
        val target = order.indexOf(to)
        while (index != target) {
            index = (index + 1) % order.length
            chars.add(order[index])
        }
        return chars
    }
}
