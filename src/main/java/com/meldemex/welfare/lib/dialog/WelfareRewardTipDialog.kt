/*
 * Shows a reward dialog for a WelfareRewardData passed as a Parcelable in the fragment arguments
 * by create and read back in onViewCreated. initView and updateUI then render the amount with a
 * scale-in animation and choose what the confirm button does. They also request a native ad into
 * the bottom container. The double-reward listener is held only on this instance, unlike the
 * reward data kept in arguments. The binding is valid from onViewCreated until onDestroyView
 * clears it.
 */
package com.meldemex.welfare.lib.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.WelfareManager
import com.meldemex.welfare.lib.data.WelfareAdSource
import com.meldemex.welfare.lib.data.WelfareRewardData
import com.meldemex.welfare.lib.databinding.WDialogRewardTipBinding
import com.meldemex.welfare.lib.dialog.base.WBaseDialogFragment
import com.meldemex.welfare.lib.utils.WLog
import com.meldemex.welfare.lib.utils.WSpanUtils
import kotlinx.coroutines.launch

/**
 * [WelfareRewardTipDialog] 福利奖励弹窗
 *
 * 显示获得的奖励数量，可提供翻倍奖励入口，并在底部展示原生广告
 */
class WelfareRewardTipDialog : WBaseDialogFragment(R.layout.w_dialog_reward_tip) {

    companion object {

        private const val KEY_REWARD_KEY = "KEY_REWARD_KEY"

        fun create(data: WelfareRewardData): WelfareRewardTipDialog {
            return WelfareRewardTipDialog().apply {
                this.arguments = bundleOf(KEY_REWARD_KEY to data)
            }
        }
    }

    /**
     * Invoked only from the double-reward branch of the confirm button, after the dialog is
     * dismissed.
     */
    private var onRequestRewardAd: (() -> Unit)? = null

    private var viewBinding: WDialogRewardTipBinding? = null

    private lateinit var rewardData: WelfareRewardData

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound before super.onViewCreated so getContentView and getMaskView already return views
        // if the base class asks for them there.
        viewBinding = WDialogRewardTipBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        WLog.d("[奖励提示弹窗] onViewCreated: 弹窗初始化")

        // From API 33 the typed getParcelable overload is used; older releases fall back to the
        // deprecated untyped call with a safe cast.
        val data = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(KEY_REWARD_KEY, WelfareRewardData::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<WelfareRewardData>(KEY_REWARD_KEY) as? WelfareRewardData
        }

        // Null when arguments are missing or lack the key, as when the dialog was not built
        // through create; returning here before the assignment keeps the lateinit rewardData from
        // ever being read unset.
        if (data == null) {
            WLog.e("[奖励提示弹窗] onViewCreated: 奖励数据异常")
            showToast("奖励数据异常")
            dismissAllowingStateLoss()
            return
        }
        this.rewardData = data

        initView()
    }

    private fun initView() {
        //在Binding为空时终止
        val viewBinding = this.viewBinding ?: return

        //界面更新
        updateUI()

        //绑定按钮事件
        viewBinding.btnClose.delayEnable()
        viewBinding.btnClose.setOnClickListener {
            WLog.d("[奖励提示弹窗] 点击关闭按钮")
            dismissAllowingStateLoss()
        }
    }

    private fun updateUI() {
        WLog.d("[奖励提示弹窗] updateUI: 更新奖励显示 amount=${rewardData.rewardAmount}")
        val viewBinding = this.viewBinding ?: return
        WSpanUtils.with(viewBinding.tvDialogContent)
            .append(rewardData.rewardAmount.toString())
            .append(WelfareManager.welfareConfig?.unit ?: "金币")
            .setFontSize(14, true)
            .create()

        // Starts at half size, then after 100 ms grows to full size over 400 ms; overshoot tension
        // 4 carries it past 1 before it settles.
        viewBinding.tvDialogContent.scaleX = 0.5f
        viewBinding.tvDialogContent.scaleY = 0.5f
        viewBinding.tvDialogContent.animate()
            .setInterpolator(OvershootInterpolator(4f))
            .scaleX(1f)
            .scaleY(1f)
            .setStartDelay(100)
            .setDuration(400)
            .start()

        //是否需要显示翻倍按钮?
        if (rewardData.doubleRewardAmount == null || rewardData.doubleRewardAmount == 0.0) {
            //不需要
            viewBinding.btnDialogConfirm.text = "开心收下"
            // Both null and 0.0 mean no double offer, so the button only dismisses.
            viewBinding.btnDialogConfirm.setOnClickListener {
                WLog.d("[奖励提示弹窗] 点击确认(收下)按钮")
                dismissAllowingStateLoss()
            }
        } else {
            //需要
            viewBinding.btnDialogConfirm.text =
                "有机会再得${rewardData.doubleRewardAmount}${WelfareManager.welfareConfig?.unit ?: "金币"}"
            // Dismisses first, then calls the listener. For example, doubleRewardAmount 50.0 with
            // no configured unit shows "有机会再得50.0金币".
            viewBinding.btnDialogConfirm.setOnClickListener {
                WLog.d("[奖励提示弹窗] 点击确认(翻倍)按钮")
                dismissAllowingStateLoss()
                onRequestRewardAd?.invoke()
            }
        }

        // Posted to the view's message queue so the request runs after the current pass rather
        // than inside updateUI.
        viewBinding.adContainerLayout.post {
            internalRequestNativeAd(viewBinding.adContainerLayout)
        }
    }

    private fun internalRequestNativeAd(viewGroup: ViewGroup) {
        WLog.d("[奖励提示弹窗] internalRequestNativeAd: 请求原生广告")
        // Without a repository, no ad is requested and nothing is reported.
        val repository = WelfareManager.welfareRepository ?: return
        // Scoped to the view lifecycle, so the request is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            repository.requestNativeAd(
                viewLifecycleOwner,
                WelfareAdSource.AmountRewardDialog(-1.0),
                viewGroup
            )
        }
    }

    /**
     * Returns this so it can be chained after create.
     */
    fun setOnRequestRewardAdListener(listener: () -> Unit): WelfareRewardTipDialog {
        this.onRequestRewardAd = listener
        return this
    }

    override fun getContentView(): View? {
        return viewBinding?.centerLayout
    }

    override fun getMaskView(): View? {
        return viewBinding?.root
    }

    /**
     * Dropping the binding releases the views; afterwards getContentView and getMaskView return
     * null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
