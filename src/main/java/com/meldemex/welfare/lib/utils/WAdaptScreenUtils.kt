/*
 * Rescales a Resources object's DisplayMetrics in place so that the screen width equals a fixed
 * number of dp, while keeping the user's font scale.
 */
package com.meldemex.welfare.lib.utils

import android.content.res.Resources

/**
 * Desc: 屏幕宽度适配，按设计稿宽度改写 DisplayMetrics 的 density
 */
object WAdaptScreenUtils {

    /**
     * Rewrites the density of [resources] so that the screen width is [designWidth] dp wide, and
     * returns the same Resources.
     */
    fun adaptWidth(resources: Resources, designWidth: Int): Resources {
        val metrics = resources.displayMetrics
        if (designWidth <= 0 || metrics.widthPixels <= 0) return resources
        // Example: 1080 px over a design width of 360 gives 3.0, so densityDpi becomes 480. The
        // guard above prevents a division by zero.
        val newDensity = metrics.widthPixels.toFloat() / designWidth
        if (newDensity != metrics.density) {
            val fontScale = if (metrics.density > 0f) metrics.scaledDensity / metrics.density else 1f
            metrics.density = newDensity
            metrics.scaledDensity = newDensity * fontScale
            metrics.densityDpi = (newDensity * 160).toInt()
        }
        return resources
    }
}
