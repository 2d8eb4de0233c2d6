package com.meldemex.welfare.lib.widget.rolling_text_view

/**
 * Represents the progress of a character's animation
 */
internal data class PreviousProgress(
    val currentIndex: Int,
    val offsetPercentage: Double,
    val progress: Double,
    val currentChar: Char = 0.toChar(),
    val currentWidth: Float = 0f
)
