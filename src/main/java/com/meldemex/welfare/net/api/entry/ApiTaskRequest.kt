package com.meldemex.welfare.net.api.entry

import com.google.gson.annotations.SerializedName

/**
 * 请求体：任务
 */
data class ApiTaskRequest(
    @SerializedName("type") val type: Int? = null,
    @SerializedName("scene") val scene: Int? = null
)
