/*
 * One optional field listed in LoginInfoResp; missing keys decode as empty strings.
 */
package com.bratanex.wallet.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptionalField(
    val field: String = "",
    val label: String = "",
)
