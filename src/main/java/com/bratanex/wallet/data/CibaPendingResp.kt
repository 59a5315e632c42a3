/*
 * Moshi JSON model wrapping the pending list, which is empty when the field is absent.
 */
package com.bratanex.wallet.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CibaPendingResp(val pending: List<CibaItem> = emptyList())
