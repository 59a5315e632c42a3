/*
 * Holds the c_nonce from oidcNonce; null if the key is absent.
 */
package com.bratanex.wallet.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NonceResp(val c_nonce: String? = null)
