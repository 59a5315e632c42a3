/*
 * Holds a kind code and two captured objects. On invoke it casts both captures and the single
 * argument to the types that kind expects, then runs one action, such as setting a Boolean state
 * and saving it through the repository or Diag. A capture or argument of the wrong type throws
 * ClassCastException at the cast, before any state changes.
 */
package app.auth

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.bratanex.wallet.data.Diag
import com.bratanex.wallet.data.OptionalField
import com.bratanex.wallet.data.PassRepo
import h0.Q0_2
import kotlinx.coroutines.CoroutineScope

/**
 * One-argument callback; `kind` selects which captured action runs with the argument.
 */
class ActionLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        // Kinds are not checked, so any value outside 0 to 4, including a negative one, runs the
        // last branch.
        when (kind) {
            0 -> {
                // Shows the message from a coroutine started in the captured scope.
                val msg = arg as String
                f4.z_2.n(first as CoroutineScope, null, 0, SubmitSuspendFunction(second as Q0_2, msg), 3)
            }
            1 -> {
                val s = arg as String
                (first as MutableState<Boolean>).value = false
                (second as MutableState<String>).value = s
            }
            2 -> {
                val rid = arg as String
                // The session is updated before Z1.r_2.m is called with "present", and
                // updateSession always gets false as its third argument here.
                AuthState.updateSession(rid, (first as PassRepo).originUrl, false)
                Z1.r_2.m(second as Z1.r_2, "present", null, 6)
            }
            3 -> {
                val on = arg as Boolean
                (first as SnapshotStateMap<String, Boolean>).put((second as OptionalField).field, on)
            }
            4 -> {
                val want = arg as Boolean
                (second as MutableState<Boolean>).value = want
                (first as PassRepo).profiles.setAppLock(want)
            }
            else -> {
                val en = arg as Boolean
                (second as MutableState<Boolean>).value = en
                Diag.setEnabled(first as Context, en)
            }
        }
    }
}
