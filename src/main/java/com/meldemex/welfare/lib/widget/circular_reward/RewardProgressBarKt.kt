package com.meldemex.welfare.lib.widget.circular_reward

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

import com.meldemex.welfare.lib.utils.WAdaptScreenUtils

/**
 * Wraps the context with its own Resources built from the base context's assets, metrics and
 * configuration. adaptWidth(…, 375) is reapplied on every getResources call.
 */
internal fun Context.adjustAutoSize(): Context {
    return object : ContextWrapper(this) {
        private var mResources: Resources? = null

        init {
            val res = super.getResources()
            mResources = Resources(res.assets, res.displayMetrics, res.configuration)
        }

        override fun getResources(): Resources? {
            mResources?.let {
                @Suppress("DEPRECATION")
                WAdaptScreenUtils.adaptWidth(it, 375)
            }
            return mResources
        }
    }
}
