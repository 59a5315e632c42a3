package app.auth

import k0.e0
import k0.h0_2

object AuthState {
    @JvmField
    val userId: h0_2 = k0.d_2.H(null)
    val userName: h0_2 = k0.d_2.H(null)
    val isLoggedIn: h0_2 = k0.d_2.H(false)
    val loginAttempts: e0 = k0.d_2.F(0)

    fun updateSession(id: String, name: String?, authenticated: Boolean) {
        userId.value = id
        userName.value = name
        isLoggedIn.value = authenticated
        loginAttempts.h(loginAttempts.f() + 1)
    }
}
