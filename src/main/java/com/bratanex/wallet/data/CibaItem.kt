/*
 * Moshi JSON model of one pending item; only auth_req_id is non-null, the rest are null when
 * absent.
 */
package com.bratanex.wallet.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CibaItem(
    val auth_req_id: String = "",
    val partner: String? = null,
    val binding_message: String? = null,
    val since: String? = null,
)
