/*
 * Carries one cash item that Gson decodes from a JSON object.
 */
package com.meldemex.welfare.net.api.entry

import com.google.gson.annotations.SerializedName

/**
 * The JSON key name fills amount and value fills desc, while both extField keys stay untyped as
 * Any?.
 */
data class ApiCashPageItemResult(
    @SerializedName("id")
    val id: Int?,

    @SerializedName("name")
    val amount: String?,

    @SerializedName("value")
    val desc: String?,

    @SerializedName("extField1")
    val itemType: Any?,

    @SerializedName("extField2")
    val auditAmount: Any?
)
