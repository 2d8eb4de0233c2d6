package com.meldemex.welfare.lib.utils

import com.kongzue.dialogx.dialogs.PopTip
import com.kongzue.dialogx.interfaces.DialogXStyle
import com.meldemex.welfare.lib.R

object WelfareToast {

    fun toast(msg: String) {
        PopTip.build()
            .setAlign(DialogXStyle.PopTipSettings.ALIGN.CENTER)
            .setCustomDialogLayoutResId(R.layout.w_tip_layout)
            .setMessage(msg)
            .show()
    }

}
