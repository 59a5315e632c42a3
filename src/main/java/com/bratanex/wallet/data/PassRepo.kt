/*
 * Wraps the portal's HTTP API for the wallet: each suspend method packs its arguments into
 * multipart form parts or a JSON body, hands them to the Retrofit PassApi proxy, and returns the
 * decoded response. The pinned OkHttpClient, the Moshi instance and the proxy are built once per
 * instance, in field order, so baseUrl must be set before api. Methods that pass no URL rely on
 * the paths declared in PassApi, resolved against baseUrl. The OIDC calls build absolute URLs from
 * originUrl instead. The class holds no mutable state of its own.
 */
package com.bratanex.wallet.data

import android.content.Context
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.concurrent.TimeUnit
import okhttp3.CertificatePinner
import okhttp3.Headers
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The wallet's client for the portal API, built on a
 * pinned-TLS OkHttpClient + Retrofit + Moshi stack.
 */
class PassRepo(context: Context) {

    /** The API base URL; the idpass.api setting points a run at another portal. */
    private val baseUrl: String = System.getProperty("idpass.api", "https://portal.example/api/v1/")

    /** Portal origin: the API base URL without its trailing /api/v1/ path. */
    val originUrl: String = baseUrl.trimEnd('/').removeSuffix("/api/v1")

    val profiles = ProfileStore(context)

    // Certificate pins for the portal host and its subdomains; a connection
    // is accepted when any pinned key of the host matches.
    private val pinner = CertificatePinner.Builder().apply {
        // Each key is listed for both the bare host and the wildcard, because an OkHttp pattern
        // like *.host matches exactly one subdomain level and never the bare host itself.
        add("portal.example", "sha256/C5+lpZ7tcVwmwQIMcRtPbsQtWLABXhQzejna0wHFr8M=")
        add("*.portal.example", "sha256/C5+lpZ7tcVwmwQIMcRtPbsQtWLABXhQzejna0wHFr8M=")
        add("portal.example", "sha256/diGVwiVYbubAI3RW4hB9xU8e/CH2GnkuvVFZE8zmgzI=")
        add("*.portal.example", "sha256/diGVwiVYbubAI3RW4hB9xU8e/CH2GnkuvVFZE8zmgzI=")
    }.build()

    /**
     * callTimeout caps the whole call at 90 s, across connect, write and read. At Level.NONE the
     * logging interceptor passes traffic through without logging anything.
     */
    private val http: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .callTimeout(90, TimeUnit.SECONDS)
        .certificatePinner(pinner)
        .addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })
        .build()

    /**
     * The Kotlin adapter factory lets Moshi fill in constructor default values when a JSON key is
     * missing, which the response classes depend on.
     */
    private val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    private val api: PassApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(http)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
        .create(PassApi::class.java)

    // One multipart form field part: a Content-Disposition: form-data header
    // carrying the quoted field name and no filename segment.
    private fun formPart(name: String, value: String): MultipartBody.Part {
        // With a null media type the part carries no Content-Type, and the value is encoded as
        // UTF-8.
        val body = value.toRequestBody(null)
        val disposition = buildString {
            append("form-data; name=")
            append('"')
            // CR, LF and the double quote are percent-encoded so a name cannot close the quoted
            // string or split the header line; for example, a"b is written as name="a%22b".
            name.forEach { c ->
                when (c) {
                    '\r' -> append("%0D")
                    '\n' -> append("%0A")
                    '"' -> append("%22")
                    else -> append(c)
                }
            }
            append('"')
        }
        // Headers.Builder.add throws IllegalArgumentException for values holding non-ASCII or
        // control characters other than tab, so such a name fails here.
        val headers = Headers.Builder()
            .add("Content-Disposition", disposition)
            .build()
        // Part.create rejects headers containing Content-Type or Content-Length, so only
        // Content-Disposition is set.
        return MultipartBody.Part.create(headers, body)
    }

    /**
     * Sends a device_pubkey part whose value is empty.
     */
    suspend fun enrollInit(): EnrollInitResp =
        api.enrollInit(listOf(formPart("device_pubkey", "")))

    suspend fun dlResult(clientId: String): DlResultResp = api.dlResult(clientId)

    /**
     * Sends five parts in this order; storage_consent falls back to the fixed default string when
     * the caller omits it.
     */
    suspend fun enroll(
        dlClientId: String,
        devicePubkeyPem: String,
        certChainPem: String,
        challenge: String,
        storageConsent: String = "app-enrol-v1.2",
    ): EnrollResp = api.enroll(
        listOf(
            formPart("dl_client_id", dlClientId),
            formPart("device_pubkey", devicePubkeyPem),
            formPart("cert_chain", certChainPem),
            formPart("challenge", challenge),
            formPart("storage_consent", storageConsent),
        )
    )

    /**
     * originUrl is baseUrl with its /api/v1 suffix removed, so this path hangs off the portal root
     * rather than the API base.
     */
    suspend fun vpRequest(requestId: String): VpRequestResp = api.vpRequest(originUrl + "/oidc/vp/request/" + requestId)

    /**
     * responseUri is passed through unchanged as the target URL.
     */
    suspend fun vpSubmit(responseUri: String, vpToken: String): OkResp =
        api.vpSubmit(responseUri, vpToken)

    /**
     * fields is still sent, as an empty part, when the caller leaves the default.
     */
    suspend fun loginApprove(
        sessionId: String,
        subject: String,
        assertion: String,
        fields: String = "",
    ): OkResp = api.loginApprove(
        listOf(
            formPart("session_id", sessionId),
            formPart("subject", subject),
            formPart("assertion", assertion),
            formPart("fields", fields),
        )
    )

    suspend fun loginDeny(sessionId: String): OkResp =
        api.loginDeny(listOf(formPart("session_id", sessionId)))

    /**
     * Unlike the other signed calls, this one carries no ts part.
     */
    suspend fun cibaDeny(authReqId: String, subject: String, assertion: String): OkResp =
        api.cibaDeny(
            listOf(
                formPart("auth_req_id", authReqId),
                formPart("subject", subject),
                formPart("assertion", assertion),
            )
        )

    /**
     * Returns null when the response has no c_nonce value.
     */
    suspend fun oidcNonce(): String? = api.oidcNonce(originUrl + "/oidc/nonce").c_nonce

    /**
     * The format and credential type are fixed, and the caller's proof JWT is wrapped in a
     * ProofObj whose proof_type is jwt.
     */
    suspend fun oidcCredential(proofJwt: String): CredentialResp = api.oidcCredential(
        originUrl + "/oidc/credential",
        CredentialReq(
            "vc+sd-jwt",
            "https://portal.example/credential/identity",
            ProofObj("jwt", proofJwt),
        )
    )

    suspend fun loginInfo(sessionId: String): LoginInfoResp = api.loginInfo(sessionId)

    /**
     * Like the calls below, this sends the subject, the timestamp and an assertion as separate
     * form parts.
     */
    suspend fun sessions(subject: String, ts: String, assertion: String): SessionsResp =
        api.sessions(listOf(formPart("subject", subject), formPart("ts", ts), formPart("assertion", assertion)))

    suspend fun logout(subject: String, sid: String, ts: String, assertion: String): OkResp =
        api.logout(listOf(formPart("subject", subject), formPart("sid", sid), formPart("ts", ts), formPart("assertion", assertion)))

    suspend fun identityDelete(subject: String, ts: String, assertion: String): OkResp =
        api.identityDelete(listOf(formPart("subject", subject), formPart("ts", ts), formPart("assertion", assertion)))

    /**
     * string() reads the entire body into memory and closes it, so large exports are held whole.
     */
    suspend fun identityExport(subject: String, ts: String, assertion: String): String =
        api.identityExport(listOf(formPart("subject", subject), formPart("ts", ts), formPart("assertion", assertion))).string()

    suspend fun cibaPending(subject: String, ts: String, assertion: String): CibaPendingResp =
        api.cibaPending(listOf(formPart("subject", subject), formPart("ts", ts), formPart("assertion", assertion)))

    suspend fun cibaApprove(authReqId: String, subject: String, assertion: String): OkResp =
        api.cibaApprove(listOf(formPart("auth_req_id", authReqId), formPart("subject", subject), formPart("assertion", assertion)))

}
