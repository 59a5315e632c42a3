/*
 * Has two behaviours, picked by the constructor used and stored in $lambdaIndex. With index 0,
 * token holds a challenge and target a MutableState; a token from the device step marks
 * resultState and doneState true, clears statusState and hands a SessionsLoader to f4.z_2.n. With
 * index 1, token holds a VpRequestResp and target an error callback; a token sets statusState to
 * "submitting" and hands a VpSubmitFlow to f4.z_2.n. On a null result, index 0 writes its message
 * into statusState, while index 1 sends it to the callback in target.
 */
package app.ciba;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import com.bratanex.wallet.data.PassRepo;
import com.bratanex.wallet.data.VpRequestResp;

/** Receives the device-credential result; a null result means no usable screen lock. */
public final class SignInCallback implements Function1 {
    public final int $lambdaIndex;

    public final CoroutineScope scope;

    public final MutableState statusState;

    public final MutableState resultState;

    public final MutableState doneState;

    public final PassRepo repo;

    /**
     * Typed Object because it holds the challenge String for index 0 and the VpRequestResp for
     * index 1; invoke casts it per branch.
     */
    public final Object token;

    public final String username;

    /**
     * The authOpen MutableState for index 0, the onError Function1 for index 1.
     */
    public final Object target;

    public SignInCallback(CoroutineScope scope, MutableState statusState, MutableState resultState, MutableState doneState, PassRepo repo,
            String username, String challenge, MutableState authOpen) {
        this.$lambdaIndex = 0;
        this.scope = scope;
        this.statusState = statusState;
        this.resultState = resultState;
        this.doneState = doneState;
        this.repo = repo;
        this.token = challenge;
        this.username = username;
        this.target = authOpen;
    }

    public SignInCallback(Function1 onError, String username, CoroutineScope scope, MutableState statusState, PassRepo repo,
            VpRequestResp requestResp, MutableState resultState, MutableState doneState) {
        this.$lambdaIndex = 1;
        this.target = onError;
        this.username = username;
        this.scope = scope;
        this.statusState = statusState;
        this.repo = repo;
        this.token = requestResp;
        this.resultState = resultState;
        this.doneState = doneState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch ($lambdaIndex) {
            case 0:
                String tok = (String) obj;
                if (tok == null) {
                    statusState.setValue("Set a screen lock (PIN/pattern) or a fingerprint/face unlock to use CardVault.");
                } else {
                    // resultState is set true here, before the load starts, and is also passed
                    // into SessionsLoader.
                    resultState.setValue(Boolean.TRUE);
                    // Clears any earlier message, such as the screen-lock text left by a previous
                    // null result.
                    statusState.setValue(null);
                    doneState.setValue(Boolean.TRUE);
                    SessionsLoader codeRequestEither = new SessionsLoader(repo, username, (String) token, tok, (MutableState) target, resultState, statusState);
                    f4.z_2.n(scope, null, 0, (s, c) -> codeRequestEither.load(c), 3);
                }
                return Unit.INSTANCE;
            default:
                String tok2 = (String) obj;
                if (tok2 == null) {
                    ((Function1) target)
                            .invoke("Set a screen lock (PIN/pattern) or a fingerprint/face unlock to use CardVault.");
                } else {
                    // Joins username and token with no separator: "ann" and "xyz" give "annxyz",
                    // and a null username becomes the text "null". This joined string, not the
                    // bare token, goes to VpSubmitFlow.
                    String compiler = new StringBuilder().append(username).append(tok2).toString();
                    // The literal "submitting" is set before the hand-off; doneState is passed on
                    // untouched.
                    statusState.setValue("submitting");
                    VpSubmitFlow codeRequestEither2 = new VpSubmitFlow(repo, (VpRequestResp) token, compiler, resultState, statusState, doneState);
                    f4.z_2.n(scope, null, 0, (s, c) -> codeRequestEither2.invoke(c), 3);
                }
                return Unit.INSTANCE;
        }
    }
}
