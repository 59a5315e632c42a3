package app.ciba;

import app.identity.WalletScreens;

import com.bratanex.wallet.data.PassRepo;

/** Receives the device-credential result and approves the sign-in; a null result reports that it was not confirmed. */
public final class ConfirmCallback implements W3.l_2 {
    public final f4.y_2 scope;

    public final k0.Z_2 busyState;

    public final k0.Z_2 loadingState;

    public final k0.Z_2 resultState;

    public final PassRepo repo;

    public final String label;

    public final String nonce;

    public final String challenge;

    public final W3.l_2 callback;

    public ConfirmCallback(W3.l_2 onError, f4.y_2 scope, k0.Z_2 busyState, PassRepo repo, String label,
            String nonce, String challenge, k0.Z_2 loadingState, k0.Z_2 resultState) {
        // This callback gets only the not-confirmed message from this class.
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
        // Null means nothing was confirmed, so no approval request is started.
        if (tok == null) {
            callback.invoke("Not confirmed \u2014 sign-in was not approved. Set a screen lock (PIN/pattern) or a fingerprint/face unlock to use CardVault.");
        } else {
            // busyState is set before the coroutine is launched, so it is already raised when
            // ApproveSignIn starts.
            WalletScreens.setFlag(busyState, true);
            ApproveSignIn codeRequestEither = new ApproveSignIn(repo, label, nonce, tok, challenge, busyState, loadingState, resultState, null);
            f4.z_2.n(scope, null, 0, codeRequestEither, 3);
        }
        return J3.C_2.a;
    }
}
