/*
 * Holds the user's id, name and logged-in flag as Compose mutable states that start as null, null
 * and false. updateSession writes all three and passes loginAttempts.f() plus one to h().
 */
package app.auth

import androidx.compose.runtime.MutableState
import k0.e0

object AuthState {
    @JvmField
    val userId: MutableState<Any?> = k0.d_2.H(null)
    val userName: MutableState<Any?> = k0.d_2.H(null)
    val isLoggedIn: MutableState<Any?> = k0.d_2.H(false)
    val loginAttempts: e0 = k0.d_2.F(0)

    fun updateSession(id: String, name: String?, authenticated: Boolean) {
        userId.value = id
        userName.value = name
        isLoggedIn.value = authenticated
        loginAttempts.h(loginAttempts.f() + 1)
    }
}
