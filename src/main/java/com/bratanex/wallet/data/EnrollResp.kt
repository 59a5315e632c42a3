/*
 * Moshi decodes the enroll result; keys missing from the JSON keep their defaults, so an absent
 * ok, reenrolled or attested reads false.
 */
package com.bratanex.wallet.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EnrollResp(
    val ok: Boolean = false,
    val subject: String? = null,
    val loa: Int? = null,
    val reenrolled: Boolean = false,
    val attested: Boolean = false,
    val attest_level: String? = null,
    val name: String? = null,
    val message: String? = null,
)
