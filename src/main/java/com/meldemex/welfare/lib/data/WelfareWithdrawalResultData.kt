/*
 * Parcelable result of a withdrawal attempt, holding a message, a pass flag and optional
 * serializable extras.
 */
package com.meldemex.welfare.lib.data

import android.os.Parcelable

import java.io.Serializable

import kotlinx.parcelize.Parcelize

@Parcelize
data class WelfareWithdrawalResultData(
    val msg: String,
    val isPassed: Boolean,
    val extras: Map<String, Serializable> = emptyMap()
) : Parcelable
