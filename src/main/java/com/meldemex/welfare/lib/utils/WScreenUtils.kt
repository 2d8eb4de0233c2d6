package com.meldemex.welfare.lib.utils

import android.content.res.Resources

/**
 * Desc: 屏幕尺寸
 */
object WScreenUtils {

    /** 屏幕宽度(px) */
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /** 屏幕高度(px) */
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
