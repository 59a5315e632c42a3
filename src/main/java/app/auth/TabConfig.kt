/*
 * Builds the fixed tab list and an extra label map once, when TabConfig is first used. Two icons
 * are drawn here from path data and cached in U6.a and b7.a, so they are built only while those
 * holders are null. The other two icons come from c7.a() and X6.a(). Callers get tabs in list
 * order: identity, approve, requests, sessions. tabLabels adds display text for two more routes
 * that have no Tab here.
 */
package app.auth

import B.g0_2
import O2.U6
import O2.X6
import O2.b7
import O2.c7
import androidx.compose.ui.graphics.SolidColor

object TabConfig {
    @JvmField
    val tabs: List<Tab>

    @JvmField
    val tabLabels: Map<String, String>

    init {
        // Icons are built once and cached in their holders.
        var identityIcon = U6.a
        // The "Filled.AccountBox" vector is built only while U6.a is null, with the builder's
        // second flag false, unlike the back arrow.
        if (identityIcon == null) {
            val builder = J0.d_2("Filled.AccountBox", false)
            val fill = SolidColor(D0.t_2.b)
            val path = g0_2(1)
            path.o(19.0f, 3.0f)
            path.k(5.0f)
            path.h(3.9f, 3.0f, 3.0f, 3.9f, 3.0f, 5.0f)
            path.s(14.0f)
            path.i(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.l(14.0f)
            path.i(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.r(5.0f)
            path.h(21.0f, 3.9f, 20.1f, 3.0f, 19.0f, 3.0f)
            path.f()
            path.o(12.0f, 6.0f)
            path.i(1.93f, 0.0f, 3.5f, 1.57f, 3.5f, 3.5f)
            path.i(0.0f, 1.93f, -1.57f, 3.5f, -3.5f, 3.5f)
            path.p(-3.5f, -1.57f, -3.5f, -3.5f)
            path.h(8.5f, 7.57f, 10.07f, 6.0f, 12.0f, 6.0f)
            path.f()
            path.o(19.0f, 19.0f)
            path.k(5.0f)
            path.s(-0.23f)
            path.i(0.0f, -0.62f, 0.28f, -1.2f, 0.76f, -1.58f)
            path.h(7.47f, 15.82f, 9.64f, 15.0f, 12.0f, 15.0f)
            path.p(4.53f, 0.82f, 6.24f, 2.19f)
            path.i(0.48f, 0.38f, 0.76f, 0.97f, 0.76f, 1.58f)
            path.r(19.0f)
            path.f()
            J0.d_2.a(builder, path.c, fill)
            identityIcon = builder.b()
            U6.a = identityIcon
        }
        // identityIcon cannot be null here: it was either read from U6.a or just built and stored
        // there.
        val identityTab = Tab("identity", "My identity", identityIcon!!)
        val approveTab = Tab("approve", "Approve login", c7.a())

        // Same build-once pattern, keyed on b7.a, for the "Filled.Login" icon that the requests
        // tab uses.
        var loginIcon = b7.a
        if (loginIcon == null) {
            val builder = J0.d_2("Filled.Login", false)
            val fill = SolidColor(D0.t_2.b)
            val path = g0_2(1)
            path.o(11.0f, 7.0f)
            path.m(9.6f, 8.4f)
            path.n(2.6f, 2.6f)
            path.k(2.0f)
            path.s(2.0f)
            path.l(10.2f)
            path.n(-2.6f, 2.6f)
            path.m(11.0f, 17.0f)
            path.n(5.0f, -5.0f)
            path.m(11.0f, 7.0f)
            path.f()
            path.o(20.0f, 19.0f)
            path.l(-8.0f)
            path.s(2.0f)
            path.l(8.0f)
            path.i(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.r(5.0f)
            path.i(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.l(-8.0f)
            path.s(2.0f)
            path.l(8.0f)
            path.r(19.0f)
            path.f()
            J0.d_2.a(builder, path.c, fill)
            loginIcon = builder.b()
            b7.a = loginIcon
        }

        tabs = listOf(
            identityTab,
            approveTab,
            Tab("requests", "Requests", loginIcon!!),
            Tab("sessions", "Sessions", X6.a())
        )

        // Neither "digilocker" nor "present" is a route in tabs, so these labels cover routes that
        // the tab list lacks.
        tabLabels = mapOf(
            "digilocker" to "Verify with DigiLocker",
            "present" to "Share your identity"
        )
    }
}
