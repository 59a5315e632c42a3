package app.auth

import O2.l6
import Z1.J_2
import app.navigation.NavigationHost

/**
 * Navigation options: pops up to the start destination of the graph and launches single top;
 * `kind` 2 also restores state.
 */
class NavigateLambda(
    val controller: NavigationHost,
    val kind: Int,
) : (J_2) -> Unit {
    override fun invoke(builder: J_2) {
        // Kinds differ only in the PopUpToOptions kind. Any value other than 0 or 1 behaves as 2
        // and also sets `c`.
        when (kind) {
            0 -> {
                builder.a(l6.a(controller.g()).T, CertificateFormatter(0))
                builder.b = true
            }
            1 -> {
                builder.a(l6.a(controller.g()).T, CertificateFormatter(1))
                builder.b = true
            }
            else -> {
                builder.a(l6.a(controller.g()).T, CertificateFormatter(2))
                builder.b = true
                builder.c = true
            }
        }
    }
}
