package com.meldemex.welfare.lib.utils

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * Desc: 数字格式化（金币、金额）
 */
object WNumberUtils {

    /**
     * Rounds [value] (half up) to [decimalDigits] places. With [showDecimal] all those places are
     * kept, otherwise trailing zeros are dropped: format(12.0, false, 0) = "12".
     */
    fun format(value: Double, showDecimal: Boolean, decimalDigits: Int): String =
        formatDigits(value, showDecimal, decimalDigits, decimalDigits, false)

    /**
     * Rounds [value] (half up) to [showDecimalDigits] places and drops trailing zeros, keeping at
     * least [rawDecimalDigits] places when [showDecimal] is set: formatDigits(5.0, true, 1, 2, false)
     * = "5.0", formatDigits(0.30000000000000004, false, 0, 2, false) = "0.3".
     * [useThousandsSeparator] groups the integer part by thousands.
     */
    fun formatDigits(
        value: Double,
        showDecimal: Boolean,
        rawDecimalDigits: Int,
        showDecimalDigits: Int,
        useThousandsSeparator: Boolean
    ): String {
        if (value.isNaN() || value.isInfinite()) return "0"
        val maxDigits = showDecimalDigits.coerceAtLeast(0)
        val minDigits = if (showDecimal) rawDecimalDigits.coerceIn(0, maxDigits) else 0
        val rounded = BigDecimal(value.toString()).setScale(maxDigits, RoundingMode.HALF_UP)
        val format = DecimalFormat("0", DecimalFormatSymbols(Locale.US)).apply {
            minimumFractionDigits = minDigits
            maximumFractionDigits = maxDigits
            isGroupingUsed = useThousandsSeparator
            groupingSize = 3
        }
        return format.format(rounded)
    }
}
