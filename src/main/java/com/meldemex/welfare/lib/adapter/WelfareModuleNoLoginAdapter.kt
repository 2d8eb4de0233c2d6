/*
 * Binds the logged-out user card, which WelfareModuleUserAdapter registers as its
 * w_module_user_no_login item type. The card shows an optional back button pushed below the status
 * bar. An attach-state listener gives the login button an endless pulse animation, starting it
 * when the button enters a window and stopping it when the button leaves.
 */
package com.meldemex.welfare.lib.adapter

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.data.WelfareUserData
import com.meldemex.welfare.lib.databinding.WModuleUserNoLoginBinding
import com.meldemex.welfare.lib.utils.WSizeUtils

class WelfareModuleNoLoginAdapter : BaseMultiItemAdapter.OnMultiItem<WelfareUserData, QuickViewHolder>() {
    override fun onBind(
        holder: QuickViewHolder,
        position: Int,
        item: WelfareUserData?
    ) {
        // Items other than WelfareUserData.Logout are ignored, so nothing is bound for other
        // subtypes.
        if (null == item || item !is WelfareUserData.Logout) return
        WModuleUserNoLoginBinding.bind(holder.itemView).apply {
            backBtn.visibility=if (item.isShowBack) View.VISIBLE else View.GONE
            if (item.isShowBack && context?.resources!=null){
                val contextRes = context!!.resources
                // The top margin is the system status bar height plus WSizeUtils.dp2px(10f). For
                // example, a 72 px status bar plus 30 px from dp2px gives a topMargin of 102 px.
                val resourceId = contextRes.getIdentifier("status_bar_height", "dimen", "android")
                val statusHeight= contextRes.getDimensionPixelSize(resourceId)
                val lp=backBtn.layoutParams as ViewGroup.MarginLayoutParams
                lp.topMargin=statusHeight+ WSizeUtils.dp2px(10f)
                backBtn.layoutParams=lp
            }
            val listener=object : View.OnAttachStateChangeListener{
                private var animator:ObjectAnimator?=null
                override fun onViewAttachedToWindow(v: View) {
                    // This check avoids starting a second animator if an attach is reported while
                    // one is still running.
                    if (animator?.isRunning==true)return
                    animator= ObjectAnimator.ofPropertyValuesHolder(v,
                        PropertyValuesHolder.ofFloat("scaleX", 1F,1.1F,1F),
                    PropertyValuesHolder.ofFloat("scaleY", 1F,1.1F,1F)
                )
                    animator?.apply {
                        duration=1000
                        repeatCount=ObjectAnimator.INFINITE
                        repeatMode=ObjectAnimator.RESTART
                        start()
                    }
                }

                // Cancelling, resetting the scale to 1 and removing the listener means a later
                // reattach does not restart the pulse until the next bind adds a new listener.
                override fun onViewDetachedFromWindow(v: View) {
                    animator?.cancel()
                    animator=null
                    v.removeOnAttachStateChangeListener(this)
                    v.scaleX =1f
                    v.scaleY =1f
                }

            }
            btnToLogin.addOnAttachStateChangeListener(listener)
            // The listener only reports attaches that happen later, so a button that is already
            // attached is started by hand.
            if (btnToLogin.isAttachedToWindow)listener.onViewAttachedToWindow(btnToLogin)
        }
    }

    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): QuickViewHolder {
        return QuickViewHolder(R.layout.w_module_user_no_login, parent)
    }
}
