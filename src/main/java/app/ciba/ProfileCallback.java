package app.ciba;

import com.bratanex.wallet.MainActivity;
import com.bratanex.wallet.data.PassRepo;

/** Receives the device-credential result and starts the logout flow; a null result means no usable screen lock. */
public final class ProfileCallback implements W3.l_2 {
    public final MainActivity activity;

    public final k0.Z_2 busyState;

    public final k0.Z_2 loadingState;

    public final k0.Z_2 resultState;

    public final f4.y_2 scope;

    public final PassRepo repo;

    public final String username;

    public final String nonce;

    public final String challenge;

    public final k0.Z_2 doneState;

    public final W3.l_2 callback;

    public ProfileCallback(W3.l_2 onError, f4.y_2 scope, PassRepo repo, String username, String nonce, String challenge,
            MainActivity activity, k0.Z_2 busyState, k0.Z_2 loadingState, k0.Z_2 resultState, k0.Z_2 doneState) {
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
        // The same onError receives the lock message and is passed on to LogoutFlow.
        W3.l_2 onError = callback;
        // Without a usable lock, no logout starts.
        if (tok == null) {
            onError.invoke("Set a screen lock (PIN/pattern) or a fingerprint/face unlock to use CardVault.");
        } else {
            f4.y_2 scope = this.scope;
            // LogoutFlow gets the same scope it is launched in, along with the challenge from this
            // callback and the confirmed result.
            LogoutFlow codeRequestEither = new LogoutFlow(repo, username, nonce, challenge, tok, activity, scope, busyState, loadingState, resultState, doneState, onError, null);
            f4.z_2.n(scope, null, 0, codeRequestEither, 3);
        }
        return J3.C_2.a;
    }
}
