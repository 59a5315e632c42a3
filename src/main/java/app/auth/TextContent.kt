/*
 * Renders a string with i1_2.b, either directly for kind 0 or for any other kind inside a single
 * box node. The box modifier combines c_2.c with 360f and C5.b with C5.a(composer). Both branches
 * first test changed the same way and may run composer.S() instead of any content.
 */
package app.auth

import O2.C5
import androidx.compose.runtime.Applier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import h0.i1_2
import h0.q1_2
import h0.r1_2

/**
 * Shows the text: plain (kind 0) or in a scrollable, height-limited box (other kinds).
 */
class TextContent(val text: String, val kind: Int) : (k0.q_2, Int) -> Unit {
    override fun invoke(composer: k0.q_2, changed: Int) {
        when (kind) {
            0 -> {
                // composer.S() runs only when changed masked with 3 equals 2 and composer.D()
                // returns true; changed 2 or 6 qualifies, but 0, 1 or 3 does not.
                if ((changed and 3) == 2 && composer.D()) {
                    composer.S()
                } else {
                    // Kind 0 passes null as the style with mask 131070, while the boxed branch
                    // passes the typography body style with 65534.
                    i1_2.b(text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131070)
                }
            }

            else -> {
                if ((changed and 3) == 2 && composer.D()) {
                    composer.S()
                } else {
                    val modifier = C5.b(androidx.compose.foundation.layout.c_2.c(w0.i.c, 360f), C5.a(composer))
                    // X.o_2.e builds the box policy from w0.a_2.c and false. The box is the only
                    // node opened, so the single composer.q(true) after the text matches the
                    // single composer.b0.
                    val boxPolicy: MeasurePolicy = X.o_2.e(w0.a_2.c, false)
                    val boxHash = composer.P
                    val boxLocals = composer.n()
                    val boxModifier = w0.m_2.c(composer, modifier)
                    val nodeFactory = U0.j_2.b
                    // When composer.a is not an Applier, k0.d_2.D() runs and a NullPointerException
                    // is thrown before the box starts.
                    if (composer.a !is Applier<*>) {
                        k0.d_2.D()
                        throw NullPointerException()
                    }
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    k0.d_2.N(U0.j_2.e, boxPolicy, composer)
                    k0.d_2.N(U0.j_2.d, boxLocals, composer)
                    val setKeyHash = U0.j_2.f
                    // The key-hash setter runs only when composer.O is true or composer.N() no
                    // longer equals boxHash, which was read before the node was opened.
                    if (composer.O || composer.N() != boxHash) {
                        B.e_2.x(boxHash, composer, boxHash, setKeyHash)
                    }
                    k0.d_2.N(U0.j_2.c, boxModifier, composer)
                    val style: TextStyle = (composer.l(r1_2.a) as q1_2).l
                    i1_2.b(text,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        style,
                        composer,
                        0,
                        0,
                        65534)
                    composer.q(true)
                }
            }
        }
    }
}
