/*
 * Continues a flow once a subject string is known. A null subject sets lockState to false and
 * reports that a screen lock or biometric unlock is needed. Any other subject launches a coroutine
 * in scope that runs a CredentialIssuer with the repository, subject, callback and the three
 * states.
 */
package app.ciba;

import app.identity.WalletScreens;

import com.bratanex.wallet.data.PassRepo;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;


public final class LockCheckCallback implements Function1 {
    public final Function1 onMessage;
    public final CoroutineScope scope;
    public final MutableState lockState;
    public final PassRepo repo;
    public final MutableState pendingState;
    public final MutableState resultState;

    public LockCheckCallback(Function1 msgCallback, CoroutineScope coroutineScope, MutableState state, PassRepo passRepo, MutableState pendingState, MutableState resultState) {
        this.onMessage = msgCallback;
        this.scope = coroutineScope;
        this.lockState = state;
        this.repo = passRepo;
        this.pendingState = pendingState;
        this.resultState = resultState;
    }

    @Override
    public final Object invoke(Object arg) {
        String user_sub = (String) arg;
        Function1 callback = this.onMessage;
        MutableState state = this.lockState;
        // Only null stops the flow here; any non-null string, whatever its content, reaches
        // CredentialIssuer.
        if (user_sub == null) {
            // lockState is set to false only on this branch; the other branch leaves it to the
            // issuer.
            WalletScreens.setBooleanState(state, false);
            callback.invoke("Set a screen lock (PIN/pattern) or a fingerprint/face unlock to use idpass.");
        } else {
            f4.z_2.n(this.scope, null, 0, (s, c) -> new CredentialIssuer(repo, user_sub, callback, state, pendingState, resultState).run(c), 3);
        }
        return Unit.INSTANCE;
    }
}
