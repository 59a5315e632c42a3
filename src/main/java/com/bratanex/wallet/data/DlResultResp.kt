/*
 * Moshi JSON model whose status is "pending" when the field is absent.
 */
package com.bratanex.wallet.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DlResultResp(
    val status: String = "pending",
    val message: String? = null,
)
