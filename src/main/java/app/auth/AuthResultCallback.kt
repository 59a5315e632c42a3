/*
 * Reduces an authentication callback to a boolean: false when a is called, true when b is called.
 */
package app.auth

import p.p_2

internal class AuthResultCallback(private val onResult: (Boolean) -> Unit) : P2.j_2() {
    override fun a(msg: CharSequence) {
        onResult(false)
    }
    override fun b(r: p_2) {
        onResult(true)
    }
}
