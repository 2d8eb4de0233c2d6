/*
 * Builds a centered dialog showing a spinning CommLoadingView above a message in white text on a
 * padded panel. When cancelable is true, the panel is wrapped in a FrameLayout that adds a small
 * close icon in its top end corner, and tapping that icon dismisses the dialog. Back press and
 * outside touches are switched off either way. The dialog is returned unshown, so the caller must
 * call show.
 */
package com.meldemex.welfare.lib.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.meldemex.welfare.lib.R
import com.meldemex.welfare.lib.utils.WSizeUtils

object LoadingDialogCreator {
    /**
     * cancelable only chooses whether the close icon is added. It does not change
     * Dialog.setCancelable, which stays false.
     */
    fun create(context: Context, msg: String = "加载中...", cancelable: Boolean = false): Dialog {
        val loadingSize = WSizeUtils.dp2px(31f)
        val lv = CommLoadingView(context).apply {
            layoutParams = LinearLayout.LayoutParams(loadingSize, loadingSize)
        }

        val tv = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = WSizeUtils.dp2px(10f)
            }
            textSize = 14f
            setTextColor(Color.WHITE)
            text = msg
        }

        var parentView: ViewGroup = LinearLayout(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.w_shape_loading_dialog_bg)
            val padding14 = WSizeUtils.dp2px(14f)
            setPadding(padding14, padding14, padding14, padding14)
            addView(lv)
            addView(tv)
        }

        val sizeCloseIcon = WSizeUtils.dp2px(15f)
        val marginCloseTop = WSizeUtils.dp2px(4f)
        val marginCloseEnd = WSizeUtils.dp2px(4f)
        // Generated even when no icon is made. The id lets the click listener be attached after
        // the dialog is built, through findViewById on the root.
        val idCloseView = View.generateViewId() // 手动指定viewId，后续通过findViewById拿到该控件
        if (cancelable) {
            // The LinearLayout panel becomes the first child, so the icon added after it is drawn
            // on top of the panel's corner.
            parentView = FrameLayout(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                addView(parentView)
                val closeIconView = ImageView(context).apply {
                    id = idCloseView
                    setImageResource(R.mipmap.w_ic_close_white)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }
                val closeIconParams = FrameLayout.LayoutParams(
                    sizeCloseIcon,
                    sizeCloseIcon,
                    Gravity.TOP or Gravity.END
                ).apply {
                    topMargin = marginCloseTop
                    marginEnd = marginCloseEnd
                }
                addView(closeIconView, closeIconParams)
            }
        }

        val dialog = Dialog(context, R.style.w_loading_dialog).apply {
            // The back key and outside taps do not close it, whatever cancelable says.
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            val dialogRootParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            dialogRootParams.gravity = Gravity.CENTER
            setContentView(parentView, dialogRootParams)
        }

        if (cancelable) {
            // Wired only after the dialog exists, since the listener needs the dialog in order to
            // dismiss it.
            parentView.findViewById<ImageView>(idCloseView)?.setOnClickListener {
                dialog.dismiss()
            }
        }

        return dialog
    }
}
