package app.ciba;

import app.identity.WalletScreens;

import com.bratanex.wallet.data.PassRepo;

import W3.l_2;

import f4.y_2;

import k0.Z_2;

import J3.C_2;

public final class LockCheckCallback implements l_2 {
    public final l_2 onMessage;
    public final y_2 scope;
    public final Z_2 lockState;
    public final PassRepo repo;
    public final Z_2 pendingState;
    public final Z_2 resultState;

    public LockCheckCallback(l_2 msgCallback, y_2 coroutineScope, Z_2 state, PassRepo passRepo, Z_2 pendingState, Z_2 resultState) {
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
        l_2 callback = this.onMessage;
        Z_2 state = this.lockState;
        // A null argument clears lockState and shows the screen-lock message. No coroutine is
        // launched in that case.
        if (user_sub == null) {
            WalletScreens.setBooleanState(state, false);
            callback.invoke("Set a screen lock (PIN/pattern) or a fingerprint/face unlock to use idpass.");
        } else {
            // Otherwise CredentialIssuer runs in a new coroutine on scope, carrying the subject,
            // the callback and all three states.
            f4.z_2.n(this.scope, null, 0, new CredentialIssuer(repo, user_sub, callback, state, pendingState, resultState, null), 3);
        }
        return C_2.a;
    }
}
