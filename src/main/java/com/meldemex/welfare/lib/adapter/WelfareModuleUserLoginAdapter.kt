/*
 * Binds the user-login header item of a multi-item list: a back button placed below the status
 * bar, two rolling-digit amount views, a lucky-user banner and up to two floating reward badges.
 * onBind drives everything, and the amount views and banner keep their last state in view tags, so
 * rebinding the same data does not restart animations. The banner's auto-loop is switched by a
 * pre-draw listener that calls checkBannerVisibilityAndControl. onViewRecycled removes that
 * listener, destroys the banner and clears both tags, so the next bind starts from a null state.
 */
package com.meldemex.welfare.lib.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.data.WelfareUserData
import com.meldemex.welfare.lib.databinding.WModuleUserLoginInfoBinding
import com.meldemex.welfare.lib.enums.TaskStatus
import com.meldemex.welfare.lib.utils.WLog
import com.meldemex.welfare.lib.utils.WNumberUtils
import com.meldemex.welfare.lib.utils.WPageTransformer
import com.meldemex.welfare.lib.utils.WSizeUtils
import com.meldemex.welfare.lib.utils.WSpanUtils
import com.meldemex.welfare.lib.widget.rolling_text_view.strategy.Direction
import com.meldemex.welfare.lib.widget.rolling_text_view.strategy.Strategy

class WelfareModuleUserLoginAdapter : BaseMultiItemAdapter.OnMultiItem<WelfareUserData, QuickViewHolder>() {


    /**
     * Called on every bind that has lucky users. It first drops the listener left by an earlier
     * bind of this recycled view. It then sets the banner to start stopped, with a 5000 ms loop
     * and no swiping. Finally it registers a fresh visibility listener and stores it in a tag, so
     * the next bind or recycle can find it.
     */
    private fun initLuckyUserBanner(binding: WModuleUserLoginInfoBinding, luckyUserHeaders: List<String>) {
        // 清理之前的 visibility listener（避免重复添加）
        val oldListener = binding.luckyUserBanner.getTag(R.id.tag_banner_visibility_listener) as? ViewTreeObserver.OnPreDrawListener
        if (oldListener != null) {
            val vto = binding.luckyUserBanner.viewTreeObserver
            if (vto.isAlive) {
                WLog.d("banner移除旧的draw监听器")
                vto.removeOnPreDrawListener(oldListener)
            }
        }

        binding.luckyUserBanner.setUserInputEnabled(false)
        binding.luckyUserBanner.setLoopTime(5000)
        binding.luckyUserBanner.isAutoLoop(false)
        // Clearing the cached visibility makes the first check compare against null, which differs
        // from both true and false, so that check always applies one start or stop.
        binding.luckyUserBanner.setTag(R.id.tag_banner_last_visibility, null)
        // 18 dp is converted to pixels and passed to the stack transformer as the page margin.
        val pageMarginPx =   WSizeUtils.dp2px(18f).toFloat()
        val viewPager2 = binding.luckyUserBanner.viewPager2
        WPageTransformer.setStackTransformer(viewPager2, pageMarginPx)
        // adapter、数据设置
        binding.luckyUserBanner.setAdapter(createBannerAdapter(luckyUserHeaders))
        binding.luckyUserBanner.setDatas(luckyUserHeaders)

        // 监听可视性：当 banner 可见时开始轮播，不可见时停止
        // The observer seen while attached is kept, so a listener that is no longer in the tag can
        // remove itself from it even after the view has been detached.
        var attachedObserver: ViewTreeObserver? = null
        // lateinit lets the lambda refer to itself, both to compare against the tag and to
        // unregister.
        lateinit var visibilityListener: ViewTreeObserver.OnPreDrawListener
        visibilityListener = ViewTreeObserver.OnPreDrawListener {
            // If a later bind or a recycle has replaced or cleared the tag, this instance is
            // stale: it removes itself from the last observer it saw alive and lets drawing go on.
            if (binding.luckyUserBanner.getTag(R.id.tag_banner_visibility_listener) !== visibilityListener) {
                attachedObserver?.takeIf { it.isAlive }?.removeOnPreDrawListener(visibilityListener)
                return@OnPreDrawListener true
            }
            // The observer is only recorded while attached, so the stale-removal path above uses
            // the one seen during attachment.
            if (binding.luckyUserBanner.isAttachedToWindow) {
                attachedObserver = binding.luckyUserBanner.viewTreeObserver
            }
            // 检查可见状态（部分可见也算可见）
            checkBannerVisibilityAndControl(binding)
            true // 返回 true 让绘制继续
        }

        binding.luckyUserBanner.viewTreeObserver.addOnPreDrawListener(visibilityListener)
        binding.luckyUserBanner.setTag(R.id.tag_banner_visibility_listener, visibilityListener)

    }


    /**
     * Returns whether the banner has visible pixels, is VISIBLE and is shown. Auto-loop is started
     * or stopped only when that result differs from the cached tag, so the frequent pre-draw calls
     * do not restart the loop each frame. When the banner is detached, this returns false and
     * leaves the cache untouched.
     */
    private fun checkBannerVisibilityAndControl(binding: WModuleUserLoginInfoBinding): Boolean {
        // 检查 view 是否已经 attach 到 window（如果没有就不处理）
        if (!binding.luckyUserBanner.isAttachedToWindow) return false

        val rect = Rect()
        // getLocalVisibleRect 会告诉我们 view 是否有像素在屏幕上（部分可见也返回 true）
        val isPartiallyVisible =
            binding.luckyUserBanner.getLocalVisibleRect(rect) && binding.luckyUserBanner.visibility == View.VISIBLE && binding.luckyUserBanner.isShown
        val lastState = binding.luckyUserBanner.getTag(R.id.tag_banner_last_visibility) as? Boolean

        if (lastState != isPartiallyVisible) {
            binding.luckyUserBanner.setTag(R.id.tag_banner_last_visibility, isPartiallyVisible)
            if (isPartiallyVisible) {
                WLog.d("banner可见开始轮播")
                binding.luckyUserBanner.isAutoLoop(true)
                binding.luckyUserBanner.start()
            } else {
                WLog.d("banner不可见停止轮播")
                binding.luckyUserBanner.stop() // 明确暂停轮播
                binding.luckyUserBanner.isAutoLoop(false) // 关闭自动循环
            }
        }
        return isPartiallyVisible
    }



    /**
     * Even if the observer is no longer alive and the listener stays registered, clearing the tag
     * below makes that listener see the mismatch on its next pre-draw and remove itself.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val binding = WModuleUserLoginInfoBinding.bind(holder.itemView)
        // 清理 preDraw listener
        val listener =
            binding.luckyUserBanner.getTag(R.id.tag_banner_visibility_listener) as? ViewTreeObserver.OnPreDrawListener
        if (listener != null) {
            val vto = binding.luckyUserBanner.viewTreeObserver
            if (vto.isAlive) {
                WLog.d("banner view回收移除可见性监听器")
                vto.removeOnPreDrawListener(listener)
            }
        }
        // Exceptions from destroy are swallowed so that the tag cleanup below still runs.
        try {
            binding.luckyUserBanner.destroy()
        } catch (e: Exception) {
            // 忽略销毁时的异常
        }

        // 清理 tag
        binding.luckyUserBanner.setTag(R.id.tag_banner_visibility_listener, null)
        binding.luckyUserBanner.setTag(R.id.tag_banner_last_visibility, null)


    }


    override fun onBind(holder: QuickViewHolder, position: Int, item: WelfareUserData?) {
        // Only Login items are bound; any other item type returns without touching the view.
        if (item !is WelfareUserData.Login) return

        val binding = WModuleUserLoginInfoBinding.bind(holder.itemView)

        // Back button
        binding.backBtn.visibility = if (item.isShowBack) View.VISIBLE else View.GONE
        if (item.isShowBack) {
            if (context?.resources != null) {
                val resources = context!!.resources
                // The top margin is the system status bar height plus 10 dp. For example, a 72 px
                // status bar at density 3 gives 72 + 30 = 102 px.
                val statusBarResId = resources.getIdentifier("status_bar_height", "dimen", "android")
                val statusBarHeight = context!!.resources.getDimensionPixelSize(statusBarResId)
                val targetMarginTopPx = statusBarHeight + WSizeUtils.dp2px(10f)
                val backBtnLayoutParams = binding.backBtn.layoutParams as ViewGroup.MarginLayoutParams
                backBtnLayoutParams.topMargin = targetMarginTopPx
                binding.backBtn.layoutParams = backBtnLayoutParams
            }
        }

        // coinAmount
        val newAmountStr = WNumberUtils.format(item.coinAmount, showDecimal = false, decimalDigits = 0)
        WLog.e("amount=${newAmountStr}")
        binding.tvUserAmount.apply {
            // Animation settings are reapplied on every bind. The interpolator is only replaced
            // when it is not already an AccelerateDecelerateInterpolator, so a rebind keeps the
            // existing one.
            clearCharOrder()
            addCharOrder("0123456789")
            charStrategy = Strategy.SameDirectionAnimation(Direction.SCROLL_DOWN)
            animationDuration = 900
            if (animationInterpolator !is AccelerateDecelerateInterpolator) {
                animationInterpolator = AccelerateDecelerateInterpolator()
            }
        }
        // The last shown string is cached in a tag keyed by the view's own id. Text is set only
        // when it changes, so rebinding with the same amount does not replay the 900 ms scroll.
        val lastAmount = binding.tvUserAmount.getTag(binding.tvUserAmount.id) as? String
        if (lastAmount != newAmountStr) {
            // smooth scroll-down for old -> new
            binding.tvUserAmount.setTag(binding.tvUserAmount.id, newAmountStr)
            binding.tvUserAmount.setText(newAmountStr)
        }


        // rmb amount: coinRmbAmount + ecpmAmount
        val newRmbNum = item.coinRmbAmount + item.ecpmAmount
        val newRmbStr = WNumberUtils.formatDigits(newRmbNum, showDecimal = false, rawDecimalDigits = 0, showDecimalDigits = 2, useThousandsSeparator = false)
        WLog.e("rmb=${newRmbStr}")
        binding.tvUserRmbAmount.apply {
            clearCharOrder()
            addCharOrder("0123456789.")
            charStrategy = Strategy.SameDirectionAnimation(Direction.SCROLL_DOWN)
            animationDuration = 900
            if (animationInterpolator !is AccelerateDecelerateInterpolator) {
                animationInterpolator = AccelerateDecelerateInterpolator()
            }
        }
        val lastRmb = binding.tvUserRmbAmount.getTag(binding.tvUserRmbAmount.id) as? String
        if (lastRmb != newRmbStr) {
            binding.tvUserRmbAmount.setTag(binding.tvUserRmbAmount.id, newRmbStr)
            binding.tvUserRmbAmount.setText(newRmbStr)
        }


        if (item.luckyUserHeaders.isEmpty()) {
            // INVISIBLE rather than GONE keeps the layout's space reserved when there are no lucky
            // users.
            binding.luckyUserLayout.visibility = View.INVISIBLE
        } else {
            binding.luckyUserLayout.visibility = View.VISIBLE
            WSpanUtils.with(binding.luckyUserTip)
                .appendLine("${item.luckyTotal.toString()}人").append("成功").append("提现20元")
                .setForegroundColor(Color.parseColor("#FFE470"))
                .create()

            initLuckyUserBanner(binding, item.luckyUserHeaders)
        }
        // 悬浮奖励：取未完成任务中第一个未完成的子任务
        binding.floatingRewardOne.visibility = View.GONE
        item.floatingTasks.getOrNull(0)?.takeIf { it.status == TaskStatus.INCOMPLETE }?.subTasks?.firstOrNull { it.status == TaskStatus.INCOMPLETE }?.let {
            binding.floatingRewardOne.visibility = View.VISIBLE
            binding.floatingRewardOne.setCoinCount(it.reward.toInt())
            binding.floatingRewardOne.setCoinHint(it.subTaskName)
        }
        binding.floatingRewardTwo.visibility = View.GONE
        item.floatingTasks.getOrNull(1)?.takeIf { it.status == TaskStatus.INCOMPLETE }?.subTasks?.firstOrNull { it.status == TaskStatus.INCOMPLETE }?.let {
            binding.floatingRewardTwo.visibility = View.VISIBLE
            binding.floatingRewardTwo.setCoinCount(it.reward.toInt())
            binding.floatingRewardTwo.setCoinHint(it.subTaskName)
        }

    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        // The same layout is inflated whatever the viewType.
        return QuickViewHolder(R.layout.w_module_user_login_info, parent)
    }
}
