/*
 * Builds one Retrofit instance whose OkHttp client runs three application interceptors in order:
 * header injection, logging, then RSA encryption. A request picks up headers, is logged in plain
 * text, and is then encrypted. Its response is decrypted before it travels back through logging,
 * so logs show plain text in both directions. Gson then parses the decrypted JSON, and each
 * connect, read and write is limited to 30 seconds.
 */
package com.meldemex.welfare.net.api

import cn.hutool.crypto.asymmetric.KeyType
import cn.hutool.crypto.asymmetric.RSA

import com.meldemex.welfare.lib.utils.WLog
import com.meldemex.welfare.net.CipherConfig
import com.meldemex.welfare.net.provider.WelfareHeaderProvider

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.concurrent.TimeUnit

import kotlin.io.use

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import okio.Buffer

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * okhttp + retrofit 网络帮助类
 */
internal class WelfareNetHelper(
    private val headerProvider: WelfareHeaderProvider,
    private val cipherConfig: CipherConfig,
    baseUrl: String
) {
    /**
     * One RSA instance holds both keys: the public key encrypts outgoing bodies and the private
     * key decrypts replies.
     */
    private val rsa = RSA(cipherConfig.privateKey, cipherConfig.publicKey)

    /**
     * The order of addInterceptor sets the chain order, so moving the encrypt interceptor ahead of
     * logging would put ciphertext in the logs.
     */
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(
            OkHttpClient.Builder()
                .addInterceptor(createHeaderInterceptor())
                .addInterceptor(createLoggingInterceptor())
                .addInterceptor(createEncryptInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .build()


    /**
     * 加解密拦截器：请求体用公钥加密，响应体用私钥解密，失败时保留原文
     */
    private fun createEncryptInterceptor() = Interceptor { chain: Interceptor.Chain ->
        if (!cipherConfig.isEnable) return@Interceptor chain.proceed(chain.request())
        // A request without a body skips encryption, and its response is not decrypted either.
        val requestBody = chain.request().body ?: return@Interceptor chain.proceed(chain.request())
        val contentType = requestBody.contentType()
        val buffer = Buffer()
        // The body is written into a buffer because a RequestBody can only be read by writing it
        // out.
        requestBody.writeTo(buffer)
        val charset: Charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        val originReqBody: String = buffer.readString(charset)
        var encryptStr = originReqBody
        try {
            // On success the body becomes Base64 ciphertext; if encryption throws, the plain JSON
            // is sent.
            encryptStr = rsa.encryptBase64(encryptStr, KeyType.PublicKey)
        } catch (e: Exception) {
        }
        val newRequest = chain.request().newBuilder()
        // The rebuilt request is always a POST, which matches every endpoint in WelfareApiService.
        newRequest.post(encryptStr.toRequestBody(contentType))
        val response = chain.proceed(newRequest.build())
        val responseBody = response.body ?: return@Interceptor response
        val respBodyContentType = responseBody.contentType()
        val respCharset = respBodyContentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
        // use reads all the bytes and closes the original body, which cannot be read twice.
        val respBuffer = responseBody.use { it.bytes() }
        var respBodyStr = String(respBuffer, respCharset)
        try {
            // A reply that fails to decrypt, such as plain JSON, is passed on unchanged.
            respBodyStr = rsa.decryptStr(respBodyStr, KeyType.PrivateKey)
        } catch (e: Exception) {
        }
        // The new body carries no content type, so the original media type is dropped.
        val newRespBody: ResponseBody? = respBodyStr.toResponseBody()
        return@Interceptor response.newBuilder().body(newRespBody).build()
    }

    /**
     * Header 拦截器：统一注入通用请求头
     */
    private fun createHeaderInterceptor() = Interceptor { chain ->
        val request = chain.request()

        // runBlocking holds the OkHttp thread until the suspend header lookup finishes, and it
        // runs again for every request.
        val headers = runBlocking { headerProvider.getHeaders() }

        val newRequest = request.newBuilder().apply {
            // header() replaces any existing header with the same name, so provider values take
            // precedence.
            headers.forEach { (key, value) ->
                header(key, value)
            }
        }.build()

        chain.proceed(newRequest)
    }

    private fun createLoggingInterceptor(): Interceptor {
        val loggingInterceptor = HttpLoggingInterceptor { message ->
            WLog.dTag("WelfareNet",message)
        }
        // BODY level logs full headers and bodies through WLog under the WelfareNet tag.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return loggingInterceptor
    }

}
