/*
 * Holds two click handlers. Each builds a text challenge, asks the activity to have the device key
 * sign it behind a confirmation prompt, and gives a callback object the values needed for the
 * follow-up request. The sign-in challenge is tied to the pending token, client, number match and
 * the optional fields the user ticked. The logout challenge is tied to one session id and the
 * current time in seconds.
 */
package app.ciba

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.bratanex.wallet.MainActivity
import com.bratanex.wallet.data.LoginInfoResp
import com.bratanex.wallet.data.PassRepo
import com.bratanex.wallet.data.SessionItem
import kotlinx.coroutines.CoroutineScope
import java.security.MessageDigest

/** Builds the sign-in approval challenge, including the chosen optional fields, and asks for a device-key signature. */
class SignInAction(
    private val repo: PassRepo,
    private val item: LoginInfoResp,
    private val activity: MainActivity,
    private val tokenState: MutableState<String?>,
    private val optionalChoice: SnapshotStateMap<String, Boolean>,
    private val onResult: (String) -> Unit,
    private val scope: CoroutineScope,
    private val busyState: MutableState<Boolean>,
    private val resultState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
) : Function0<Unit> {
    /**
     * If there is no token or no profile subject, this returns quietly and no prompt is shown.
     */
    override operator fun invoke() {
        val token = tokenState.value ?: return
        val uid = repo.profiles.subject() ?: return
        // A field counts as chosen only when its map entry is exactly true; a missing key means
        // not chosen. Sorting makes the csv and its hash the same for the same selection, so
        // ticking "phone" then "email" gives "email,phone".
        val selectedFields = item.optional_fields.map {
            it.field
        }.filter {
            optionalChoice[it] == true
        }.sorted()
        val csv = selectedFields.joinToString(",")
        // A null client id or number match becomes an empty segment, so the challenge keeps four
        // colon-separated parts, for example "approve:t1::42".
        val base = "approve:$token:${item.client_id ?: ""}:${item.number_match ?: ""}"

        // When optional fields are disclosed, the SHA-256 hex of their comma-joined
        // list is appended to the challenge; otherwise the challenge is left as is.
        val challengeString = if (selectedFields.isEmpty()) {
            base
        } else {
            // toByteArray uses UTF-8, and each digest byte becomes two lowercase hex digits, so
            // the hash is 64 characters. The callback receives the plain csv, not the hash.
            val hash = MessageDigest.getInstance("SHA-256").digest(csv.toByteArray()).joinToString("") {
                "%02x".format(it)
            }
            "$base:$hash"
        }
        val reason = "Confirm it's you to sign in to ${item.partner ?: "this app"}"

        activity.signWithDeviceKey(
            challengeString,
            "Approve sign-in",
            reason,
            ConfirmCallback(onResult, scope, busyState, repo, token, uid, csv, resultState, errorState),
        )
    }
}

/** Asks for a device-key signature over a logout challenge for one session. */
class LogoutAction(
    private val item: SessionItem,
    private val activity: MainActivity,
    private val onResult: (String) -> Unit,
    private val scope: CoroutineScope,
    private val repo: PassRepo,
    private val subject: String,
    private val busyState: MutableState<Boolean>,
    private val sessionsState: MutableState<List<SessionItem>>,
    private val resultState: MutableState<Boolean>,
    private val errorState: MutableState<String?>,
) : Function0<Unit> {
    override operator fun invoke() {
        val sid = item.sid
        // This is Unix time in seconds. The same string goes into the challenge and to the
        // callback, so the signature and the follow-up request use one value.
        val timestamp = (System.currentTimeMillis() / 1000).toString()
        val challenge = "logout:$sid:$timestamp"
        activity.signWithDeviceKey(
            challenge,
            "Log out",
            "Confirm it's you to end this session",
            ProfileCallback(
                onResult, scope, repo, subject, sid, timestamp, activity,
                errorState, sessionsState, busyState, resultState,
            ),
        )
    }
}
