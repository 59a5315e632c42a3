/*
 * Declares the wallet's HTTP calls for Retrofit as suspend functions, so each must be called from
 * a coroutine and returns the decoded reply. Relative paths resolve against the Retrofit base URL,
 * while the @Url calls take a full address for each request. Retrofit throws HttpException on a
 * non-2xx status rather than returning a body.
 */
package com.bratanex.wallet.data

import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url
import okhttp3.MultipartBody.Part as MultipartPart

/**
 * identityExport returns the raw ResponseBody undecoded, so the caller must read and close it to
 * release the connection.
 */
interface PassApi {
    // ---- CIBA ----
    @Multipart
    @POST("idpass/ciba/pending")
    suspend fun cibaPending(@Part parts: List<MultipartPart>): CibaPendingResp
    @Multipart
    @POST("idpass/ciba/approve")
    suspend fun cibaApprove(@Part parts: List<MultipartPart>): OkResp
    @Multipart
    @POST("idpass/ciba/deny")
    suspend fun cibaDeny(@Part parts: List<MultipartPart>): OkResp

    // ---- Enroll ----
    @Multipart
    @POST("idpass/enroll/init")
    suspend fun enrollInit(@Part parts: List<MultipartPart>): EnrollInitResp
    @Multipart
    @POST("idpass/enroll")
    suspend fun enroll(@Part parts: List<MultipartPart>): EnrollResp

    // ---- Identity management ----
    @Multipart
    @POST("idpass/identity/export")
    suspend fun identityExport(@Part parts: List<MultipartPart>): ResponseBody
    @Multipart
    @POST("idpass/identity/delete")
    suspend fun identityDelete(@Part parts: List<MultipartPart>): OkResp

    // ---- Login ----
    @GET("idpass/login/info")
    suspend fun loginInfo(@Query("session_id") sessionId: String): LoginInfoResp
    @Multipart
    @POST("idpass/login/approve")
    suspend fun loginApprove(@Part parts: List<MultipartPart>): OkResp
    @Multipart
    @POST("idpass/login/deny")
    suspend fun loginDeny(@Part parts: List<MultipartPart>): OkResp

    // ---- Logout / sessions ----
    @Multipart
    @POST("idpass/logout")
    suspend fun logout(@Part parts: List<MultipartPart>): OkResp
    @Multipart
    @POST("idpass/sessions")
    suspend fun sessions(@Part parts: List<MultipartPart>): SessionsResp

    // ---- OIDC4VCI ----
    @POST
    suspend fun oidcNonce(@Url url: String): NonceResp
    /**
     * The CredentialReq is serialized as the request body by the converter registered with
     * Retrofit.
     */
    @POST
    suspend fun oidcCredential(@Url url: String, @Body body: CredentialReq): CredentialResp

    // ---- OID4VP ----
    @GET
    suspend fun vpRequest(@Url url: String): VpRequestResp
    /**
     * Sends vp_token as a form-urlencoded field to the verifier URL given at call time.
     */
    @FormUrlEncoded
    @POST
    suspend fun vpSubmit(@Url url: String, @Field("vp_token") vpToken: String): OkResp

    // ---- DigiLocker ----
    @GET("pass/digilocker/result")
    suspend fun dlResult(@Query("client_id") clientId: String): DlResultResp
}
