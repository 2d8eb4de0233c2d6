/*
 * Finds the FragmentManager that should host fragments for a View. It first tries the child
 * manager of the fragment containing the view. If there is none, it uses the support manager of
 * the FragmentActivity reached by unwrapping the view's context chain, and otherwise returns null.
 * getFragmentOrNull already turns findFragment's exception into null.
 */
package com.meldemex.welfare.lib.utils

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment

object WViewUtils {

    /**
     * 查找 View 对应的 FragmentManager
     *
     */
    fun findFragmentManager(view: View): FragmentManager? {
        try {
            // 情况 1：当前 View 在另一个 Fragment 中
            val parentFragment = view.getFragmentOrNull()
            if (parentFragment != null) {
                WLog.d("找到宿主 Fragment，返回其 FragmentManager")
                // The child manager nests anything shown here under the host fragment, so it
                // follows that fragment's lifecycle.
                return parentFragment.childFragmentManager
            }
        } catch (e: Exception) {
            WLog.d("当前 View 不在 Fragment 中")
        }

       var context: Context? = view.context
        // 如果不是 FragmentActivity，尝试往上层 Context 中找
        while (context is ContextWrapper) {
            if (context is FragmentActivity) {
                WLog.d("找到 Activity，返回其 FragmentManager")
                return context.supportFragmentManager
            }
            // Wrappers such as themed contexts sit around the activity. The walk stops at the
            // first FragmentActivity, or at a base context that is not a ContextWrapper.
            context = context.baseContext
        }
        WLog.w("无法找到 FragmentManager")
        return null
    }

    /**
     * 获取所属Fragment，没有则为null
     */
    fun View.getFragmentOrNull(): Fragment? {
        return try {
            // findFragment looks at the view and its ancestors for a fragment tag and throws
            // IllegalStateException when none is found.
            this.findFragment<Fragment>()
        } catch (e: Exception) {
            null
        }
    }



}
