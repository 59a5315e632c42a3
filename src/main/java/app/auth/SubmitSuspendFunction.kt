/*
 * When invoked, wraps message in a new O0_2 with fixed extra arguments and passes it to host.a;
 * the scope is unused.
 */
package app.auth

import h0.O0_2
import h0.Q0_2
import kotlinx.coroutines.CoroutineScope

class SubmitSuspendFunction(
    val host: Q0_2,
    val message: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        host.a(O0_2(message, 1, null, false))
    }
}
