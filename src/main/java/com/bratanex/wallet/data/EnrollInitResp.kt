/*
 * Moshi JSON model holding client_id, url, challenge and message, each null when absent.
 */
package com.bratanex.wallet.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnrollInitResp(
    val client_id: String? = null,
    val url: String? = null,
    val challenge: String? = null,
    val message: String? = null,
)
