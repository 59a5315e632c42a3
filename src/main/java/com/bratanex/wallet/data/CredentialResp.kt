/*
 * Moshi JSON response with an optional credential and an optional message.
 */
package com.bratanex.wallet.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CredentialResp(
    val credential: String? = null,
    val message: String? = null,
)
