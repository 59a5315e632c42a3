/*
 * Parsed by a Moshi-generated adapter; missing fields default to null, and missing
 * requested_claims to an empty list.
 */
package com.bratanex.wallet.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VpRequestResp(
    val nonce: String? = null,
    val aud: String? = null,
    val response_uri: String? = null,
    val requested_claims: List<String> = emptyList(),
    val vct: String? = null,
    val message: String? = null,
)
