/*
 * Runs with the device-credential result before logging out. On null it sends a fixed screen-lock
 * message to onError and stops. On a token it builds a LogoutFlow from the repo, username, nonce,
 * challenge, token, activity, scope, all four states and onError, and hands its invoke to f4.z_2.n
 * on the same scope. Unlike CibaCallback and ConfirmCallback, it raises no busy flag before the
 * hand-off; busyState goes to LogoutFlow untouched.
 */
package app.ciba;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import com.bratanex.wallet.MainActivity;
import com.bratanex.wallet.data.PassRepo;

/** Receives the device-credential result and starts the logout flow; a null result means no usable screen lock. */
public final class ProfileCallback implements Function1 {
    public final MainActivity activity;

    public final MutableState busyState;

    public final MutableState loadingState;

    public final MutableState resultState;

    public final CoroutineScope scope;

    public final PassRepo repo;

    public final String username;

    public final String nonce;

    public final String challenge;

    public final MutableState doneState;

    public final Function1 callback;

    public ProfileCallback(Function1 onError, CoroutineScope scope, PassRepo repo, String username, String nonce, String challenge,
            MainActivity activity, MutableState busyState, MutableState loadingState, MutableState resultState, MutableState doneState) {
        this.callback = onError;
        this.scope = scope;
        this.repo = repo;
        this.username = username;
        this.nonce = nonce;
        this.challenge = challenge;
        this.activity = activity;
        this.busyState = busyState;
        this.loadingState = loadingState;
        this.resultState = resultState;
        this.doneState = doneState;
    }

    @Override
    public final Object invoke(Object obj) {
        String tok = (String) obj;
        Function1 onError = callback;
        if (tok == null) {
            onError.invoke("Set a screen lock (PIN/pattern) or a fingerprint/face unlock to use CardVault.");
        } else {
            // This one local scope is what both LogoutFlow and f4.z_2.n receive.
            CoroutineScope scope = this.scope;
            LogoutFlow codeRequestEither = new LogoutFlow(repo, username, nonce, challenge, tok, activity, scope, busyState, loadingState, resultState, doneState, onError);
            // The lambda ignores its first argument s and passes only the continuation to invoke.
            f4.z_2.n(scope, null, 0, (s, c) -> codeRequestEither.invoke(c), 3);
        }
        return Unit.INSTANCE;
    }
}
