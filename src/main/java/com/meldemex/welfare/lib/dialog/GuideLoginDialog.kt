/*
 * Shows a full-screen dialog with a Lottie animation and two buttons, then reports whether the
 * login button closed it. show() binds the layout, sizes it to the screen, sets up the animation
 * loop and fades in the close button. Both buttons write a shared flag before dismissing, and
 * onDismiss hands that flag to the caller. setupLottieLoop lets the first run play through, then
 * loops a frame range back and forth.
 */
package com.meldemex.welfare.lib.dialog

import android.graphics.Color
import android.view.View
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.databinding.WDialogGuideLoginBinding
import com.meldemex.welfare.lib.utils.WScreenUtils

object GuideLoginDialog {
    fun setupLottieLoop(lottieView: LottieAnimationView) {
        lottieView.addLottieOnCompositionLoadedListener { composition ->
            val loopStartFrame = (2 * composition.frameRate).toInt()
            val loopEndFrame = composition.endFrame.toInt()

            lottieView.addAnimatorListener(object : android.animation.Animator.AnimatorListener {
                // Scoped to this listener so the range and repeat setup run only on the first end.
                private var isFirstPlay = true

                override fun onAnimationStart(animation: android.animation.Animator) {}

                override fun onAnimationEnd(animation: android.animation.Animator) {
                    if (isFirstPlay) {
                        isFirstPlay = false
                        lottieView.setMinFrame(loopStartFrame)
                        lottieView.setMaxFrame(loopEndFrame)
                        // REVERSE with INFINITE plays the range forward then backward endlessly,
                        // avoiding a jump back to the start frame.
                        lottieView.repeatMode = LottieDrawable.REVERSE
                        lottieView.repeatCount = LottieDrawable.INFINITE
                        // Playback has already ended here, so it must be restarted for the new
                        // range to play.
                        lottieView.playAnimation()
                    }
                }

                override fun onAnimationCancel(animation: android.animation.Animator) {}
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
            })
        }
    }

    fun show(onConfirm: (Boolean) -> Unit) {
        // Read by onDismiss; stays false for any dismissal other than the login button.
        var mConfirm = false
        CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.w_dialog_guide_login) {
            override fun onBind(dialog: CustomDialog?, v: View) {
                val binding = WDialogGuideLoginBinding.bind(v)
                // 对话框铺满全屏
                val layoutParams = binding.root.layoutParams
                layoutParams.height = WScreenUtils.getScreenHeight()
                layoutParams.width = WScreenUtils.getScreenWidth()
                binding.root.layoutParams = layoutParams

                // 设置Lottie循环播放
                setupLottieLoop(binding.lottieView)

                // 设置按钮点击事件
                binding.btnToLogin.setOnClickListener {
                    // Set before dismiss so onDismiss reads true.
                    mConfirm = true
                    dialog?.dismiss()
                }
                binding.btnClose.setOnClickListener {
                    mConfirm = false
                    dialog?.dismiss()
                }
                // Close button reaches full opacity over one second, starting one second after
                // binding.
                binding.btnClose.animate().alpha(1f).setDuration(1000).setStartDelay(1000).start()
            }
        })
            .setMaskColor(Color.parseColor("#CC000000"))
            .setDialogLifecycleCallback(object : DialogLifecycleCallback<CustomDialog>() {
                // Runs on every dismissal, whether or not a button caused it.
                override fun onDismiss(dialog: CustomDialog) = onConfirm.invoke(mConfirm)
            })
            .show()
    }
}
