/*
 * Runs one WeChat operation per launch (login, withdrawal or web-page share) and reports its
 * result to the rest of the app through LiveDataBus. A caller starts it with start or getIntent,
 * passing a Parcelable WxBusiness under "business_type". initView reads that value, registers the
 * WeChat API with the value's wechatId and sends the matching request. WeChat's reply comes back
 * through onNewIntent, which hands it to onResp; onResp posts an event and then finishes the
 * activity.
 */
package com.meldemex.resoullq.wxapi

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import androidx.annotation.Keep
import com.app.rqd.base.BaseActivity
import com.app.rqd.eventbus.LiveDataBus
import com.app.rqd.utils.Y_Toast
import com.blankj.utilcode.util.ConvertUtils
import com.bytedance.sdk.djx.core.util.BitmapUtils
import com.app.rqd.utils.LogE
import com.meldemex.resoullq.R
import com.meldemex.resoullq.databinding.AcitvityWxBinding
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.net.URLEncoder
import kotlin.jvm.JvmStatic
import org.json.JSONObject

@Keep
class WXEntryActivity : BaseActivity<AcitvityWxBinding>(), IWXAPIEventHandler {
    /**
     * Set in initView. onNewIntent uses it, so it expects initView to have run first.
     */
    lateinit var wxApi: IWXAPI
    /**
     * Read once, on first access, from the launch intent. It is null when the extra is missing.
     */
    private val businessType by lazy {
        intent.getParcelableExtra<WxBusiness>("business_type")
    }

    /**
     * Requests an auth code with user-info scope. The code arrives in onResp as a SendAuth.Resp.
     */
    private fun toLoginBusiness(business: WxBusiness.Login) {
        val req = SendAuth.Req();
        req.scope = "snsapi_userinfo"
        req.state = "wechat_login"
        wxApi.sendReq(req)
    }

    /**
     * Shares type.url to a WeChat chat session. The thumbnail is the app logo, scaled to 100x100
     * and turned into bytes.
     */
    private fun toShare(type: WxBusiness.WebShare) {
        val webpage = WXWebpageObject();
        webpage.webpageUrl = type.url
        val msg = WXMediaMessage(webpage)
        msg.title = type.title
        msg.description = type.desc
        val thumbBmp = BitmapFactory.decodeResource(resources, R.mipmap.logo);
        val realBmp = BitmapUtils.resizeBitmap(thumbBmp,100,100)
        msg.thumbData = ConvertUtils.bitmap2Bytes(realBmp)
        val req = SendMessageToWX.Req()
        // This transaction tag is attached to the share request.
        req.transaction = TRANSACTION_SHARE_URL_TO_CHAT
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.userOpenId = type.wechatId
        wxApi.sendReq(req)
    }


    /**
     * Each value is URL-encoded before it goes into the query string, so characters such as & or =
     * cannot split the mchId, appId and package fields.
     */
    private fun toWithdrawalBusiness(business: WxBusiness.Withdrawal) {
        val mchId = business.mchId.toUrlEncoder()
        val wechatId = business.wechatId.toUrlEncoder()
        val packageInfo = business.packageInfo.toUrlEncoder()
        val api = wxApi.wxAppSupportAPI
        // Minimum WeChat API level that supports merchant transfer
        if (api >= 0x25020500) {
            // Opens WeChat's merchant-transfer business view. Its result comes back as a
            // WXOpenBusinessView.Resp.
            val req = WXOpenBusinessView.Req()
            req.businessType = "requestMerchantTransfer"
            req.query = "mchId=$mchId&appId=$wechatId&package=$packageInfo"
            LogE.LogE(req.query)
            wxApi.sendReq(req)
        }
    }

    override fun initView() {
        // Without a business value there is no app id to register, so the activity shows a toast
        // and closes.
        if (businessType == null) {
            Y_Toast.ToastOne("参数错误");
            finish();
            return;
        }
        // The `!!` and the casts below are needed because businessType is a delegated property,
        // and Kotlin cannot smart-cast it.
        wxApi = WXAPIFactory.createWXAPI(this, businessType!!.wechatId, true)
        wxApi.registerApp(businessType!!.wechatId)
        // The loading dialog stays up until onReq or onResp dismisses it.
        ShowLoadDialog()
        when (businessType) {
            is WxBusiness.Login -> {
                toLoginBusiness(businessType as WxBusiness.Login)

            }

            is WxBusiness.Withdrawal -> {
                toWithdrawalBusiness(businessType as WxBusiness.Withdrawal)
            }
            is WxBusiness.WebShare -> {
                toShare(businessType as WxBusiness.WebShare)
            }

            null -> {}
        }
    }

    override fun initData() {


    }

    /**
     * WeChat delivers its reply to this already-running activity. handleIntent parses the reply
     * and dispatches it to onReq or onResp.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogE.LogE("onNewIntent")
        wxApi.handleIntent(intent, this);

    }


    override fun onReq(req: BaseReq?) {
        DismissLoadDialog()

    }

    /**
     * Every reply, whatever its type, ends with finish(), so each launch handles exactly one
     * request.
     */
    override fun onResp(response: BaseResp?) {
        DismissLoadDialog()
        when (response) {
            is SendAuth.Resp -> {
                // An errCode of 0 means success. Only then is the auth code posted under
                // "WXLogin".
                if (response.errCode != 0) {
                    LogE.LogE("微信登录响应失败");
                } else {
                    LogE.LogE("得到了微信登录Code")
                    LiveDataBus.getInstance().sendEvent("WXLogin", response.code)
                }
            }
            is WXOpenBusinessView.Resp -> {
                LogE.LogE(response.extMsg)
                // extMsg is parsed as JSON, and its "result" field selects which string is posted
                // under "WXTiXian".
                val jsonObject = JSONObject(response.extMsg)
                when (jsonObject.getString("result")) {
                    "success" -> {
                        LiveDataBus
                            .getInstance()
                            .sendEvent(
                                "WXTiXian",
                                "success"
                            )
                    }
                    "cancel" -> {
                        LiveDataBus
                            .getInstance()
                            .sendEvent(
                                "WXTiXian",
                                "cancel"
                            )
                    }
                    "fail" -> {
                        LiveDataBus
                            .getInstance()
                            .sendEvent(
                                "WXTiXian",
                                "fail"
                            )
                    }
                    else -> {
                        LogE.LogE("发生异常")
                    }
                }
            }
            is SendMessageToWX.Resp -> {
                // The share result is mapped to "Cancel", "Success" or "Failed" under
                // "WXShareUrl". Any other errCode counts as "Failed".
                when (response.errCode) {
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        //cancel操作
                        LiveDataBus
                            .getInstance()
                            .sendEvent(
                                "WXShareUrl",
                                "Cancel"
                            )
                    }

                    BaseResp.ErrCode.ERR_OK -> {
                        //分享成功
                        LiveDataBus
                            .getInstance()
                            .sendEvent(
                                "WXShareUrl",
                                "Success"
                            )
                    }

                    else -> {
                        LiveDataBus
                            .getInstance()
                            .sendEvent(
                                "WXShareUrl",
                                "Failed"
                            )
                    }

                }
            }
            else -> {
                LogE.LogE("" + response)
            }

        }
        finish()

    }


    /**
     * Encodes the string as UTF-8 in form style, so "a b&c" becomes "a+b%26c".
     */
    fun String.toUrlEncoder(): String {
        return URLEncoder.encode(this, "UTF-8");
    }


    companion object {
        const val TRANSACTION_SHARE_URL_TO_CHAT = "ShareUrlToChat"

        /**
         * FLAG_ACTIVITY_NEW_TASK lets callers start the activity from a non-Activity Context, such
         * as an application context.
         */
        @JvmStatic
        fun getIntent(context: Context, business: WxBusiness): Intent {
            return Intent(context, WXEntryActivity::class.java).apply {
                putExtra("business_type", business)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }

        @JvmStatic
        fun start(context: Context, business: WxBusiness) {
            val intent = getIntent(context, business);
            context.startActivity(intent);
        }
    }

    /**
     * Returns null when no inflater is passed.
     */
    override fun inflateBinding(inflater: LayoutInflater?) = inflater?.let { AcitvityWxBinding.inflate(it) }
}
