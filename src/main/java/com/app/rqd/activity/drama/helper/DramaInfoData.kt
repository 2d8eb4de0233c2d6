/*
 * Holds one list entry as a parcelable, Gson-mapped value that stands for either a drama or an ad
 * slot. fromDramaResult copies a server record into it. fromNativeAd builds an ad entry that
 * carries only ad ids, so every drama field keeps its default.
 */
package com.app.rqd.activity.drama.helper

import android.os.Parcelable
import com.anythink.nativead.api.NativeAd
import com.app.rqd.entry.Entry_ShortPayList
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so any field added here
 * must itself be parcelable.
 */
@Parcelize
data class DramaInfoData(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("coverUrl") val coverUrl: String = "",
    @SerializedName("categoryName") val categoryName: String = "",
    @SerializedName("desc") val desc: String = "",
    @SerializedName("cornerMark") val cornerMarkName: String? = null,
    @SerializedName("adId") val adId: String? = null,
    @SerializedName("total") val total: Int? = 0,
    @SerializedName("sourceId") val sourceId: Long = 0L,
    // history
    @SerializedName("lastIndex") val lastIndex: Int = 1,
    @SerializedName("lastIndexProgress") val lastIndexProgressTime: Int = 0,
    @SerializedName("icpNumber") val icpNumber: String = "",
    @SerializedName("adDataId") val adDataId: String? = null,
    @SerializedName("playStatus") val playStatus: Int = 0,
) : Parcelable {
    companion object {
        const val TYPE_DRAMA: Int = 0
        const val TYPE_AD: Int = 1

        /**
         * A record whose id, name or coverImage is null throws NullPointerException here, because
         * of the !! operators. The other nullable text fields fall back to empty strings.
         */
        fun fromDramaResult(result: Entry_ShortPayList.DataDTO.RecordsDTO): DramaInfoData {
            return DramaInfoData(
                id = result.id!!.toString(),
                title = result.name!!,
                coverUrl = result.coverImage!!,
                categoryName = result.categoryName ?: "",
                desc = result.description ?: "",
                cornerMarkName = result.cornerMark,
                total = result.total,
                sourceId = result.sourceId.toLong(),
                icpNumber = result.icpNumber ?: "",
            )
        }

        /**
         * Yields an entry whose id, title and coverUrl stay empty, with total forced to 0.
         */
        fun fromNativeAd(
            adId: String,
            adDataId: String,
            nativeAdData: NativeAd
        ): DramaInfoData {
            return DramaInfoData(
                adId = adId,
                adDataId = adDataId,
                total = 0,
            )
        }
    }
}
