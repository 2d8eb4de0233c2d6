/*
 * Sets up a ViewPager2 so that neighbouring pages peek in at the edges and overlap into a stack.
 * It pads the inner RecyclerView by overlapOffset on each side and turns off clipping. It then
 * installs a transformer that maps each page's position to alpha and translationX. Pages within
 * one step of the current page stay opaque, fade out over the next half step, and are hidden
 * beyond that.
 */
package com.meldemex.welfare.lib.utils

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

object WPageTransformer {


    fun setStackTransformer(viewPager2: ViewPager2, overlapOffset: Float) {
        // Assumes the first child of ViewPager2 is its RecyclerView; the cast throws otherwise.
        val recyclerView = viewPager2.getChildAt(0) as RecyclerView
        val padding = overlapOffset.toInt()
//设置容器的padding
        recyclerView.setPadding(padding, 0, padding, 0)
//设置容器padding的模式
        recyclerView.clipToPadding = false
//设置容器滑动效果的模式
        recyclerView.clipChildren = false
//设置动画效果
        viewPager2.setPageTransformer { page, position ->
            when {
                position < -1.5f -> {
                    page.alpha = 0f
                    page.translationX = page.width * -2f
                }
                //  左侧过渡区域：逐渐淡出
                position in -1.5f..-1.0f -> {
                    // At position -1.25 the alpha is (-1.25+1.5)/0.5 = 0.5. The ranges share their
                    // end points, and the first matching branch wins.
                    page.alpha = (position + 1.5f) / 0.5f
                    page.translationX = -page.width * position + overlapOffset * position

                }

                position in -1.0f..1.0f -> {
                    page.alpha = 1f

                    // The term -width*position cancels the normal page offset, and
                    // overlapOffset*position spreads the pages out again. With width 1000, offset
                    // 40 and position 1, the result is -960.
                    page.translationX = -page.width * position + overlapOffset * position
                }
                //  右侧过渡区域：逐渐淡出
                position in 1.0f..1.5f -> {
                    page.alpha = 1.0f - (position - 1.0f) / 0.5f

                    page.translationX = -page.width * position + overlapOffset * position
                }
                else -> {
                    page.alpha = 0f
                    page.translationX = page.width * -2f
                }
            }
        }
    }
}
