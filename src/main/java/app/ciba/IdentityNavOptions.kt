package app.ciba

import Z1.J_2

/**
 * Navigation options for going home to "identity": the whole back stack is popped, so Back leaves
 * the app rather than returning to a finished flow. Both kinds (after a presentation, after
 * enrolment) do the same.
 */
class IdentityNavOptions(private val navigator: Z1.r_2, private val kind: Int) : (J_2) -> Unit {
    override fun invoke(builder: J_2) {
        builder.a(navigator.real.graph.id) { it.a = true }
    }
}
