/*
 * Parcelable pair of an enabled flag and a message.
 */
package com.meldemex.welfare.lib.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EnableInfo(
    val isEnable: Boolean,
    val msg: String,
) : Parcelable
