/*
 * Shows short centered DialogX PopTip messages. It uses a MaterialStyle subclass whose PopTip
 * settings swap in the library's w_tip_layout while keeping Material's enter and exit animations.
 * Each toast call builds, styles and shows a new tip.
 */
package com.meldemex.welfare.lib.utils

import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.DialogXStyle
import com.kongzue.dialogx.style.MaterialStyle
import com.meldemex.welfare.lib.R

object WelfareToast {

    /** DialogX 0.0.49 takes the PopTip layout from the style: w_tip_layout, Material otherwise. */
    private val tipStyle = object : MaterialStyle() {
        override fun popTipSettings() = object : DialogXStyle.PopTipSettings() {
            // material is used only to pass through the animation ids, so light and dark tips
            // animate the same way as the stock Material ones.
            private val material = MaterialStyle.style().popTipSettings()
            override fun layout(light: Boolean) = R.layout.w_tip_layout
            override fun enterAnimResId(light: Boolean) = material.enterAnimResId(light)
            override fun exitAnimResId(light: Boolean) = material.exitAnimResId(light)
        }
    }

    fun toast(msg: String) {
        PopTip.build()
            .setAlign(DialogXStyle.PopTipSettings.ALIGN.CENTER)
            .setStyle(tipStyle)
            .setMessage(msg)
            .show()
    }

}
