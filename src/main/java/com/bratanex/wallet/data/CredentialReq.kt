/*
 * Moshi JSON body with format, vct and a ProofObj; no field has a default.
 */
package com.bratanex.wallet.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CredentialReq(
    val format: String,
    val vct: String,
    val proof: ProofObj,
)
