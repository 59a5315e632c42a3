/*
 * One session entry; every field has a default, so absent keys still decode.
 */
package com.bratanex.wallet.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionItem(
    val sid: String = "",
    val partner: String? = null,
    val origin: String? = null,
    val since: String? = null,
)
