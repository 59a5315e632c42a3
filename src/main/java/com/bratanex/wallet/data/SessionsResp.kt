/*
 * A session list that decodes to an empty list when the key is absent.
 */
package com.bratanex.wallet.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SessionsResp(val sessions: List<SessionItem> = emptyList())
