/*
 * A check-in success dialog fragment. create puts a WelfareRewardData into its arguments, and
 * onViewCreated reads it back. If the manager config or the data is missing, the dialog dismisses
 * itself at once. Otherwise it wires the close button, renders the reward through updateUI and
 * then requests a native ad into the ad container.
 */
package com.meldemex.welfare.lib.dialog

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import com.meldemex.welfare.lib.WelfareManager
import com.meldemex.welfare.lib.data.WelfareAdSource
import com.meldemex.welfare.lib.data.WelfareRewardData
import com.meldemex.welfare.lib.databinding.WDialogCheckInBinding
import com.meldemex.welfare.lib.dialog.base.WBaseDialogFragment
import com.meldemex.welfare.lib.utils.WLog
import com.meldemex.welfare.lib.utils.WSpanUtils

import kotlinx.coroutines.launch

/**
 * 签到成功弹窗
 */
class WelfareRewardTipCheckInDialog : WBaseDialogFragment() {

    /**
     * Lazy caches the first read, including null, so later changes to the manager's config are not
     * seen.
     */
    private val config by lazy { WelfareManager.welfareConfig }
    /**
     * Assigned in onCreateView; getContentView and getMaskView depend on it.
     */
    private lateinit var viewBinding: WDialogCheckInBinding
    /**
     * Assigned only after both null checks pass, and updateUI reads it, so updateUI must run after
     * this assignment.
     */
    private lateinit var rewardData: WelfareRewardData
    private var rewardAmount: Double = 0.0

    companion object {
        private const val KEY_REWARD_KEY = "KEY_REWARD_KEY"

        /**
         * The data travels as a Parcelable, so it survives fragment recreation.
         */
        fun create(data: WelfareRewardData): WelfareRewardTipCheckInDialog {
            return WelfareRewardTipCheckInDialog().apply {
                arguments = bundleOf(KEY_REWARD_KEY to data)
            }
        }
    }

    override fun getContentView(): View = viewBinding.dialogBgView
    override fun getMaskView(): View = viewBinding.root

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = WDialogCheckInBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WLog.d("[签到成功弹窗] onViewCreated: 弹窗初始化")
        // Dismissing with state loss allowed avoids an exception if this runs after the host has
        // saved its state.
        if (config == null) {
            WLog.e("[签到成功弹窗] onViewCreated: Config为空，关闭")
            dismissAllowingStateLoss()
            return
        }

        // API 33 added the typed getParcelable. Older releases use the deprecated call plus a safe
        // cast, which gives null on a wrong type.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(KEY_REWARD_KEY, WelfareRewardData::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable<Parcelable>(KEY_REWARD_KEY) as? WelfareRewardData
        }

        if (data == null) {
            WLog.e("[签到成功弹窗] onViewCreated: 数据异常，缺少奖励数据")
            showToast("奖励数据异常")
            dismissAllowingStateLoss()
            return
        }

        rewardData = data
        rewardAmount = data.rewardAmount
        WLog.d("[签到成功弹窗] onViewCreated: 获得奖励 $rewardAmount")

        val binding = viewBinding

        binding.btnClose.delayEnable()
        binding.btnClose.setOnClickListener {
            WLog.d("[签到成功弹窗] 点击关闭按钮")
            dismissAllowingStateLoss()
        }

        updateUI()

        // Posting defers the ad request until after the container has been laid out.
        binding.adContainerLayout.post {
            internalRequestNativeAd(binding.adContainerLayout)
        }
    }

    private fun updateUI() {
        WLog.d("[签到成功弹窗] updateUI: 更新界面")
        // Double interpolation keeps the decimal, so 10.0 prints as "10.0", not "10".
        WSpanUtils.with(viewBinding.tvCheckInReward)
            .append("$rewardAmount").append(config!!.unit).setFontSize(14, true)
            .create()

        // Starts at half size and, after 100 ms, grows to full size over 400 ms. An overshoot
        // tension of 4 makes it briefly pass full size.
        viewBinding.tvCheckInReward.apply {
            scaleX = 0.5f
            scaleY = 0.5f
            animate().setInterpolator(OvershootInterpolator(4f))
                .scaleX(1f).scaleY(1f)
                .setStartDelay(100).setDuration(400).start()
        }

        // A null, zero or negative double amount falls back to the plain accept text. For example,
        // 5.0 shows an offer containing 5.0 and the unit.
        val rewardDouble = rewardData.doubleRewardAmount
        viewBinding.btnCheckInConfirm.text = if (rewardDouble != null && rewardDouble > 0) {
            "有机会再得$rewardDouble${config!!.unit}"
        } else {
            "开心收下~"
        }

        viewBinding.btnCheckInConfirm.setOnClickListener {
            if (rewardDouble != null && rewardDouble > 0) {
                WLog.d("[签到成功弹窗] 点击确认(翻倍)按钮")
                // The listener receives null and runs before dismissal; the plain path calls no
                // listener.
                getOnConfirmListener()?.invoke(null)
                dismissAllowingStateLoss()
            } else {
                WLog.d("[签到成功弹窗] 点击确认(收下)按钮")
                dismissAllowingStateLoss()
            }
        }
    }

    private fun internalRequestNativeAd(viewGroup: ViewGroup) {
        WLog.d("[签到成功弹窗] internalRequestNativeAd: 请求原生广告")
        // Without a repository, the ad request is skipped silently.
        val repo = WelfareManager.welfareRepository ?: return
        // The launch uses the view lifecycle scope, so the coroutine is cancelled when the
        // dialog's view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // The ad source is built with amount 0.0, whatever the reward amount is.
            repo.requestNativeAd(
                viewLifecycleOwner,
                WelfareAdSource.AmountRewardDialog(0.0),
                viewGroup
            )
        }
    }
}
