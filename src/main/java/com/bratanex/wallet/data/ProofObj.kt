/*
 * Moshi-mapped proof that pairs a proof type with its JWT.
 */
package com.bratanex.wallet.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProofObj(val proof_type: String, val jwt: String)
