package com.meldemex.welfare.net.api.entry

import com.google.gson.annotations.SerializedName

/**
 *  domain  领取情况结果 entry 体现情况上报对象
 */
data class ApiWithdrawalReportRequest(
    /**点击提现红包时，系统内生成的微信用户 openid*/
    @SerializedName("openid") val openid: String?,
    /**SUCCESS红包打款是否完成*/
    @SerializedName("result") val result: String?,
    /**领取红包时 wx-transfer 微信提现成功后获得的领取单号*/
    @SerializedName("transferBillNo") val transferBillNo: String?
)
