package com.bratanex.wallet.data

import android.content.Context

/**
 * The wallet's local record, kept in SharedPreferences as Diag keeps its flag: the enrolment
 * from EnrollResp, the stored SD-JWT credential and the app-lock setting.
 */
class ProfileStore(context: Context) {
    private val p = context.getSharedPreferences("idpass_profile", Context.MODE_PRIVATE)

    /** Off until the user turns it on in the settings card. */
    fun appLockEnabled(): Boolean = p.getBoolean("app_lock", false)

    fun setAppLock(on: Boolean) {
        p.edit().putBoolean("app_lock", on).apply()
    }

    /** The enrolled subject, null when not enrolled. */
    fun subject(): String? = p.getString("subject", null)

    fun name(): String? = p.getString("name", null)

    fun loa(): Int = p.getInt("loa", 0)

    /** Where the device key is kept, as the enrolment's attest_level states it. */
    fun keyStorage(): String? = p.getString("attest_level", null)

    fun saveEnrollment(r: EnrollResp) {
        p.edit()
            .putString("subject", r.subject)
            .putString("name", r.name)
            .putInt("loa", r.loa ?: 0)
            .putString("attest_level", r.attest_level)
            .apply()
    }

    fun saveVc(vc: String) {
        p.edit().putString("vc", vc).apply()
    }

    fun vc(): String? = p.getString("vc", null)

    fun hasVc(): Boolean = !vc().isNullOrBlank()

    /** Forgets the enrolment and its credential; the app-lock setting stays. */
    fun clearEnrollment() {
        p.edit().remove("subject").remove("name").remove("loa").remove("attest_level").remove("vc").apply()
    }
}
