/*
 * Shows the make-up check-in dialog for one CheckInDayItem, which is read from the fragment
 * arguments. It displays the item's reward amount with the configured unit and animates it, then
 * loads a native ad into the ad container once layout has run. The confirm button requests a
 * rewarded ad through WelfareManager.welfareRepository. On success it invokes the confirm listener
 * with null and dismisses, and on error it shows the message as a toast. If the repository is
 * null, neither ad request runs, and a confirm tap does nothing.
 */
package com.meldemex.welfare.lib.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.meldemex.welfare.lib.WelfareManager
import com.meldemex.welfare.lib.data.CheckInDayItem
import com.meldemex.welfare.lib.data.WelfareAdSource
import com.meldemex.welfare.lib.data.result.WelfareResult
import com.meldemex.welfare.lib.databinding.WDialogMakeUpBinding
import com.meldemex.welfare.lib.dialog.base.WBaseDialogFragment
import com.meldemex.welfare.lib.inter.WelfareRepository
import com.meldemex.welfare.lib.utils.WLog
import com.meldemex.welfare.lib.utils.WSpanUtils
import kotlinx.coroutines.launch

/**
 * 补签弹窗
 */

internal class WMakeUpDialog : WBaseDialogFragment() {

    /**
     * This class never clears the binding, so it outlives the view and lets onCreateView hand back
     * the same root when the view is created again.
     */
    private var viewBinding: WDialogMakeUpBinding? = null

    // 主动从 Arguments 取值
    private val checkInData: CheckInDayItem? by lazy {
        // From API 33 the class-typed getParcelable is used, and older versions use the untyped
        // overload. Because the value is lazy, arguments are read on first access, and it is null
        // when there are no arguments or the key is absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(KEY_CHECK_IN_DATA, CheckInDayItem::class.java)
        } else {
            val data = arguments?.getParcelable<CheckInDayItem>(KEY_CHECK_IN_DATA)
            data as? CheckInDayItem
        }
    }

    companion object {
        const val KEY_CHECK_IN_DATA = "KEY_CHECK_IN_DATA"

        /**
         * 创建补签弹窗实例，通过 Arguments 传递数据
         */
        fun create(item: CheckInDayItem): WMakeUpDialog {
            // Passing the item in the arguments Bundle rather than a constructor keeps it
            // available when the fragment manager re-creates the dialog.
            return WMakeUpDialog().apply {
                arguments = bundleOf(KEY_CHECK_IN_DATA to item)
            }
        }
    }

    override fun getContentView(): View? = viewBinding?.dialogBgView

    override fun getMaskView(): View? = viewBinding?.root

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This reuses the binding kept from an earlier creation instead of inflating a second
        // layout.
        if (viewBinding!=null&&viewBinding!!.root!=null)return viewBinding!!.root
        viewBinding = WDialogMakeUpBinding.inflate(inflater, container, false)
        return viewBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WLog.d("[补签弹窗] onViewCreated: 初始化弹窗 day=${checkInData?.date}")
        updateUI()
        // Posting delays the native ad request until the container has been laid out.
        viewBinding?.adContainerLayout?.let { container ->
            container.post { internalRequestNativeAd(container) }
        }
    }

    /**
     * 放在View 渲染完成后 再去请求
     */
    private fun internalRequestNativeAd(viewGroup: ViewGroup) {
        val repository = WelfareManager.welfareRepository ?: return
        WLog.d("[补签弹窗] internalRequestNativeAd: 请求原生广告 tag=$tag")
        // The launch is tied to the view lifecycle, so the ad request is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            repository.requestNativeAd(
                viewLifecycleOwner,
                WelfareAdSource.MakeUpConfirmDialog,
                viewGroup
            )
        }
    }

    /**
     * 请求补签激励视频，成功后触发补签确认并关闭弹窗
     */
    private fun internalRequestRewardAd() {
        val repository = WelfareManager.welfareRepository ?: return
        WLog.d("[补签弹窗] internalRequestRewardAd: 请求激励广告")
        viewLifecycleOwner.lifecycleScope.launch {
            // The loading dialog covers only the suspending ad call, and it is dismissed before
            // either result branch runs.
            showLoadingDialog()
            val item = repository.requestRewardAd(
                viewLifecycleOwner,
                WelfareAdSource.MakeUpConfirmDialog
            )
            dismissLoadingDialog()
            when (item) {
                is WelfareResult.Error -> {
                    WLog.e("[补签弹窗] internalRequestRewardAd: 广告请求/播放失败 ${item.msg}")
                    showToast(item.msg)
                }

                is WelfareResult.Success -> {
                    WLog.d("[补签弹窗] internalRequestRewardAd: 广告播放成功，回调补签确认")
                    // This passes null, because the actual make-up check-in is done by whoever
                    // registered the confirm listener.
                    getOnConfirmListener()?.invoke(null)
                    dismissAllowingStateLoss()
                }

            }
        }
    }

    private fun updateUI() {
        WLog.d("[补签弹窗] updateUI: 更新界面信息")
        viewBinding?.run {
            WSpanUtils.with(tvDialogContent)
                .append("${checkInData?.rewardAmount}")
                .append("${WelfareManager.welfareConfig?.unit}")
                .setFontSize(14, true)
                .create()

            // The content pops from half size to full size with overshoot tension 4, starting
            // after 100 ms and lasting 400 ms.
            val targetScale = 1.0f
            tvDialogContent.scaleX = 0.5f
            tvDialogContent.scaleY = 0.5f
            tvDialogContent.animate()
                .setInterpolator(OvershootInterpolator(4f))
                .scaleX(targetScale)
                .scaleY(targetScale)
                .setStartDelay(100)
                .setDuration(400)
                .start()


            btnDialogConfirm.text = "看视频补签"
            btnDialogConfirm.setOnClickListener {
                WLog.d("[补签弹窗] 点击确认按钮，请求激励视频")
                internalRequestRewardAd()
            }
            btnClose.apply {
                delayEnable()
                setOnClickListener {
                    WLog.d("[补签弹窗] 点击关闭按钮")
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
