/*
 * An immutable record of a current index, an offset percentage and a progress value.
 */
package com.meldemex.welfare.lib.widget.rolling_text_view

internal data class NextProgress(
    val currentIndex: Int,
    val offsetPercentage: Double,
    val progress: Double
)
