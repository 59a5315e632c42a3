/*
 * Moshi decodes the login info reply, and the property names match its snake_case JSON keys. If
 * discloses or optional_fields is missing, it decodes as an empty list, not null.
 */
package com.bratanex.wallet.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginInfoResp(
    val session_id: String? = null,
    val client_id: String? = null,
    val partner: String? = null,
    val origin: String? = null,
    val number_match: String? = null,
    val flow: String? = null,
    val init_ip: String? = null,
    val init_ua: String? = null,
    val discloses: List<String> = emptyList(),
    val optional_fields: List<OptionalField> = emptyList(),
    val message: String? = null,
)
