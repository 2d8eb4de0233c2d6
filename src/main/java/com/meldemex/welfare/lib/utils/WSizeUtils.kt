package com.meldemex.welfare.lib.utils

import android.content.res.Resources

/**
 * Desc: 尺寸换算
 */
object WSizeUtils {

    /** dp 转 px，四舍五入 */
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
