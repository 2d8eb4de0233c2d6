/*
 * Describes one page of records of type T; current, pages and total map onto renamed, nullable
 * properties.
 */
package com.meldemex.welfare.net.api.entry

import com.google.gson.annotations.SerializedName

data class ApiPage<T>(
    @SerializedName("current")
    val pageIndex: Int?,
    @SerializedName("pages")
    val totalPages: Int?,
    @SerializedName("records")
    val records: List<T>?,
    @SerializedName("size")
    val size: Int?,
    @SerializedName("total")
    val totalSize: Int?
)
