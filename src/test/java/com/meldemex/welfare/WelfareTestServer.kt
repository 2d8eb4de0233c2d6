/*
 * Gives the welfare tests a signed-in user and a WelfareRepositoryImp to match. freshUserToken
 * resets BackendServer, posts a login form over OkHttp and pulls the token out of the JSON reply.
 * repository then sends that token as a header on every request. Its providers are fixed for
 * tests: always logged in, no ads, WeChat withdrawals cancelled and encryption switched off.
 */
package com.meldemex.welfare

import androidx.lifecycle.LifecycleOwner
import android.view.ViewGroup
import com.google.gson.JsonParser
import com.meldemex.server.BackendServer
import com.meldemex.welfare.lib.data.WelfareAdSource
import com.meldemex.welfare.lib.data.result.WelfareResult
import com.meldemex.welfare.lib.domain.RewardDomain
import com.meldemex.welfare.net.CipherConfig
import com.meldemex.welfare.net.imp.WelfareRepositoryImp
import com.meldemex.welfare.net.provider.Result
import com.meldemex.welfare.net.provider.WelfareAdProvider
import com.meldemex.welfare.net.provider.WelfareAuthProvider
import com.meldemex.welfare.net.provider.WelfareHeaderProvider
import com.meldemex.welfare.net.provider.WelfareWechatProvider
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.security.KeyPairGenerator
import java.util.Base64

/** Test helper: a fresh BackendServer user and a WelfareRepositoryImp signed in as that user. */
object WelfareTestServer {

    /** Resets the server, signs a new WeChat user in and returns its token. */
    fun freshUserToken(code: String = "welfare-test"): String {
        BackendServer.ensureStarted()
        BackendServer.reset()
        val request = Request.Builder()
            .url("https://api.example/app-api/user/login")
            .post(FormBody.Builder().add("name", code).add("loginType", "3").build())
            .build()
        // use closes the response even if parsing throws; a reply without data.token or without a
        // body fails with an exception rather than returning null.
        OkHttpClient().newCall(request).execute().use { response ->
            val json = JsonParser.parseString(response.body!!.string()).asJsonObject
            return json.getAsJsonObject("data").get("token").asString
        }
    }

    fun repository(token: String): WelfareRepositoryImp {
        // CipherConfig gets a fresh 1024-bit RSA pair on every call, Base64-encoded as strings,
        // with isEnable = false passed alongside.
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.generateKeyPair()
        val encoder = Base64.getEncoder()
        return WelfareRepositoryImp(
            authProvider = object : WelfareAuthProvider {
                override suspend fun isLogin() = true
            },
            headerProvider = object : WelfareHeaderProvider {
                // Every request carries the given token under the header name token; nothing here
                // checks that the token is valid.
                override suspend fun getHeaders() = mapOf("token" to token)
            },
            adProvider = object : WelfareAdProvider {
                // Every reward-ad request returns an error.
                override suspend fun requestRewardAd(owner: LifecycleOwner, source: WelfareAdSource): WelfareResult<RewardDomain> =
                    WelfareResult.Error("no ad in tests")

                // requestNativeAd does nothing, so no native ad view is ever added to parent.
                override suspend fun requestNativeAd(owner: LifecycleOwner, source: WelfareAdSource, parent: ViewGroup) {}
            },
            wechatProvider = object : WelfareWechatProvider {
                // The WeChat withdrawal step always answers Result.Cancel.
                override suspend fun waitWechatWithdrawCash(packageInfo: String) = Result.Cancel
            },
            cipherConfig = CipherConfig(
                encoder.encodeToString(keys.private.encoded),
                encoder.encodeToString(keys.public.encoded),
                isEnable = false
            ),
            baseUrl = "https://api.example/"
        )
    }
}
