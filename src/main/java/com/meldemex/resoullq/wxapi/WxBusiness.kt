/*
 * Models WeChat requests as a sealed Parcelable hierarchy, so login, withdrawal and web share
 * cases can travel between Android components, each carrying its own fields plus a shared WeChat
 * id.
 */
package com.meldemex.resoullq.wxapi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 微信相关业务模型
 */
sealed class WxBusiness : Parcelable {
    /**
     * Every subclass sets this through its constructor, so code holding any WxBusiness can read
     * the id without checking the case.
     */
    abstract val wechatId: String

    /** 1. 微信登录业务 */
    @Parcelize
    data class Login(
        override val wechatId: String
    ) : WxBusiness()

    /** 2. 提现业务 */
    @Parcelize
    data class Withdrawal @JvmOverloads constructor(
        override val wechatId: String,
        val packageInfo: String,    // package 参数
        val mchId: String = "YOUR_MCH_ID"
    ) : WxBusiness()

    /** 3. 分享业务 */
    @Parcelize
    data class WebShare(
        override val wechatId: String,
        val url: String,
        val title: String,
        val desc: String
    ) : WxBusiness()
}
