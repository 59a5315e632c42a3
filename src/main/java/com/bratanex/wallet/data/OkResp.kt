/*
 * Shared reply for action calls; a missing ok decodes as false.
 */
package com.bratanex.wallet.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OkResp(
    val ok: Boolean = false,
    val message: String? = null,
)
