/*
 * Supplies the composable content for a back button. It casts its two arguments to the composer
 * and the changed-flags integer. On first use it builds the "AutoMirrored.Filled.ArrowBack" vector
 * and stores it in S6.a, and later calls reuse that stored icon. It then hands the icon to d0_2.a
 * with the content description "Back".
 */
package app.auth

import B.g0_2
import O2.S6
import androidx.compose.ui.graphics.SolidColor
import h0.d0_2

/**
 * Back button content: draws the back arrow icon unless the composer can skip.
 */
internal object BackButtonContent : (Any?, Any?) -> Any? {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as k0.q_2
        val arg = (changedArg as Number).toInt()
        // The else branch, which calls composer.S() instead of drawing, runs only when the low two
        // flag bits equal 0b10 and composer.D() returns true.
        if ((arg and 0b11) != 0b10 || !composer.D()) {
            // The arrow icon is built once and cached in its holder.
            var icon = S6.a
            if (icon == null) {
                val builder = J0.d_2("AutoMirrored.Filled.ArrowBack", true)
                val fill = SolidColor(D0.t_2.b)
                val path = g0_2(1)
                path.o(20.0f, 11.0f)
                path.k(7.83f)
                path.n(5.59f, -5.59f)
                path.m(12.0f, 4.0f)
                path.n(-8.0f, 8.0f)
                path.n(8.0f, 8.0f)
                path.n(1.41f, -1.41f)
                path.m(7.83f, 13.0f)
                path.k(20.0f)
                path.s(-2.0f)
                path.f()
                J0.d_2.a(builder, path.c, fill)
                icon = builder.b()
                S6.a = icon
            }
            d0_2.a(icon!!, "Back", null, 0L, composer, 48, 12)
        } else {
            composer.S()
        }
        return Unit
    }
}
