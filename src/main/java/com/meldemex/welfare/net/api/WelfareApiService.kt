/*
 * Declares the Retrofit suspend endpoints for the wallet, coin exchange, WeChat withdrawal,
 * withdrawal statistics, dictionary items and tasks. Every call is a POST whose body Gson
 * serialises and whose reply comes back wrapped in ApiResponse. Paged endpoints take the page size
 * and index as query parameters and carry any filters in the body.
 */
package com.meldemex.welfare.net.api

import com.meldemex.welfare.net.api.entry.ApiCashPageItemResult
import com.meldemex.welfare.net.api.entry.ApiEmptyBody
import com.meldemex.welfare.net.api.entry.ApiLuckUserInfoResult
import com.meldemex.welfare.net.api.entry.ApiPage
import com.meldemex.welfare.net.api.entry.ApiResponse
import com.meldemex.welfare.net.api.entry.ApiTaskRequest
import com.meldemex.welfare.net.api.entry.ApiTaskResult
import com.meldemex.welfare.net.api.entry.ApiUserWalletResult
import com.meldemex.welfare.net.api.entry.ApiWechatWalletResult
import com.meldemex.welfare.net.api.entry.ApiWithdrawalReportRequest

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

internal interface WelfareApiService {

    /**
     * Endpoints without inputs still send ApiEmptyBody, because a POST needs a body, and the
     * default lets callers pass no arguments.
     */
    @POST("/ronchid-api/wallet/detail")
    suspend fun getUserWalletInfo(@Body request: ApiEmptyBody = ApiEmptyBody): ApiResponse<ApiUserWalletResult>

    @POST("/ronchid-api/wallet/coins2money")
    suspend fun exchange(@Body request: ApiEmptyBody = ApiEmptyBody): ApiResponse<ApiUserWalletResult>

    /**
     * JvmSuppressWildcards keeps the Java signature as Map<String, Object> instead of a wildcard
     * type, so Retrofit can resolve a converter for the map body.
     */
    @POST("/ronchid-api/wechat-pay/request-withdrawal")
    suspend fun withdrawalRequest(@Body request: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ApiWechatWalletResult>

    @POST("/ronchid-api/wechat-pay/confirm-withdrawal")
    suspend fun withdrawalConfirm(@Body request: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ApiWechatWalletResult>

    /**
     * pageSize is sent as size and pageIndex as current; the body defaults to an empty JSON
     * object.
     */
    @POST("/ronchid-api/wechat-pay/page-record")
    suspend fun getWalletHistory(
        @Query("size") pageSize: Int,
        @Query("current") pageIndex: Int,
        @Body request: Map<String, @JvmSuppressWildcards Any> = emptyMap(),
    ): ApiResponse<ApiPage<ApiWechatWalletResult>>

    @POST("/ronchid-api/wechat-pay/withdrawal-statistic")
    suspend fun getLuckUserInfo(@Body request: ApiEmptyBody = ApiEmptyBody): ApiResponse<ApiLuckUserInfoResult>

    @POST("/ronchid-api/wxpay/callback/client-affirm")
    suspend fun withdrawalResultReport(@Body request: ApiWithdrawalReportRequest): ApiResponse<Any>

    /**
     * With the defaults this fetches page 1 with up to 100 items, and the body filters on type
     * "12".
     */
    @POST("/ronchid-api/dictionary/get-item-by-type")
    suspend fun getCashPageItems(
        @Query("size") pageSize: Int = 100,
        @Query("current") pageIndex: Int = 1,
        @Body request: Map<String, @JvmSuppressWildcards Any> = mapOf("type" to "12"),
    ): ApiResponse<ApiPage<ApiCashPageItemResult>>

    /**
     * Same paging defaults as getCashPageItems; the filter comes from a default ApiTaskRequest.
     */
    @POST("/ronchid-api/task/get-page")
    suspend fun getTaskData(
        @Query("size") pageSize: Int = 100,
        @Query("current") pageIndex: Int = 1,
        @Body request: ApiTaskRequest = ApiTaskRequest()
    ): ApiResponse<ApiPage<ApiTaskResult>>

    /**
     * Reports a task as done; the map's keys are chosen by the caller.
     */
    @POST("/ronchid-api/task/have-done")
    suspend fun submitTaskData(@Body request: Map<String, @JvmSuppressWildcards Any>): ApiResponse<ApiTaskResult>

}
