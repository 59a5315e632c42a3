/*
 * Runs with the device-credential result for a sign-in confirmation. A null result sends a fixed
 * not-confirmed message to onError and nothing else happens. A token sets busyState through
 * WalletScreens.setFlag and then hands f4.z_2.n a lambda that calls ApproveSignInKt.approveSignIn
 * with the repo, label, nonce, token, challenge and the three states, forwarding the continuation
 * it receives.
 */
package app.ciba;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import app.identity.WalletScreens;

import com.bratanex.wallet.data.PassRepo;

/** Receives the device-credential result and approves the sign-in; a null result reports that it was not confirmed. */
public final class ConfirmCallback implements Function1 {
    public final CoroutineScope scope;

    public final MutableState busyState;

    public final MutableState loadingState;

    public final MutableState resultState;

    public final PassRepo repo;

    public final String label;

    public final String nonce;

    public final String challenge;

    public final Function1 callback;

    public ConfirmCallback(Function1 onError, CoroutineScope scope, MutableState busyState, PassRepo repo, String label,
            String nonce, String challenge, MutableState loadingState, MutableState resultState) {
        this.callback = onError;
        this.scope = scope;
        this.busyState = busyState;
        this.repo = repo;
        this.label = label;
        this.nonce = nonce;
        this.challenge = challenge;
        this.loadingState = loadingState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object obj) {
        String tok = (String) obj;
        if (tok == null) {
            callback.invoke("Not confirmed \u2014 sign-in was not approved. Set a screen lock (PIN/pattern) or a fingerprint/face unlock to use CardVault.");
        } else {
            // Set before the hand-off, and busyState is also passed on to approveSignIn.
            WalletScreens.setFlag(busyState, true);
            // The argument order differs from the constructor's: the token sits between nonce and
            // challenge, and the lambda's first argument s is ignored.
            f4.z_2.n(scope, null, 0, (s, c) -> ApproveSignInKt.approveSignIn(repo, label, nonce, tok, challenge, busyState, loadingState, resultState, c), 3);
        }
        return Unit.INSTANCE;
    }
}
