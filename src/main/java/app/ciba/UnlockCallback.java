/*
 * Has three behaviours chosen by the constructor and stored in $lambdaIndex, each run with the
 * device-credential result. Index 0 raises the MutableState in target via setToggle, clears
 * busyState and hands a CibaPendingFetcher to f4.z_2.n. Index 1 raises busyState via setEnabled
 * and constructs an ExportIdentity. Index 2 does the same with a DeleteIdentity, passing the real
 * field of the stored Z1.r_2. The callback and target fields swap roles between constructors, so
 * each branch casts them to the type its own constructor stored.
 */
package app.ciba;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import app.identity.WalletScreens;

import com.bratanex.wallet.data.PassRepo;

/** Receives the device-credential result and starts the matching coroutine; a null result means no usable screen lock. */
public final class UnlockCallback implements Function1 {
    /**
     * Set to 0, 1 or 2 by the constructors; invoke treats any value other than 0 and 1 as 2.
     */
    public final int $lambdaIndex;

    public final CoroutineScope scope;

    public final MutableState busyState;

    public final PassRepo repo;

    /**
     * The loading state for index 0, the error callback for index 1, the Z1.r_2 for index 2.
     */
    public final Object callback;

    public final String requestId;

    public final String nonce;

    /**
     * The result state for index 0, the manageOpen state for index 1, the error callback for index
     * 2.
     */
    public final Object target;

    public UnlockCallback(CoroutineScope scope, MutableState busyState, MutableState resultState, PassRepo repo, String requestId, String nonce, MutableState loadingState) {
        this.$lambdaIndex = 0;
        this.scope = scope;
        this.busyState = busyState;
        this.target = resultState;
        this.repo = repo;
        this.requestId = requestId;
        this.nonce = nonce;
        this.callback = loadingState;
    }

    public UnlockCallback(Function1 onError, CoroutineScope scope, MutableState busyState, PassRepo repo, String requestId, String nonce, MutableState manageOpen) {
        this.$lambdaIndex = 1;
        this.callback = onError;
        this.scope = scope;
        this.busyState = busyState;
        this.repo = repo;
        this.requestId = requestId;
        this.nonce = nonce;
        this.target = manageOpen;
    }

    public UnlockCallback(Function1 onError, CoroutineScope scope, MutableState busyState, PassRepo repo, String requestId, String nonce, Z1.r_2 onDeleted) {
        this.$lambdaIndex = 2;
        this.target = onError;
        this.scope = scope;
        this.busyState = busyState;
        this.repo = repo;
        this.requestId = requestId;
        this.nonce = nonce;
        this.callback = onDeleted;
    }

    @Override
    public final Object invoke(Object obj) {
        switch ($lambdaIndex) {
            case 0:
                String tok = (String) obj;
                if (tok == null) {
                    // For index 0, busyState carries a message string rather than a flag, so a
                    // null result writes the screen-lock text into it.
                    busyState.setValue("Set a screen lock (PIN/pattern) or a fingerprint/face unlock to use CardVault.");
                } else {
                    // target is raised and the message cleared before the fetch is handed off;
                    // CibaPendingFetcher receives both target and busyState.
                    WalletScreens.setToggle((MutableState) target, true);
                    busyState.setValue(null);
                    CibaPendingFetcher codeRequestEither = new CibaPendingFetcher(repo, requestId, nonce, tok, (MutableState) callback, (MutableState) target, busyState);
                    f4.z_2.n(scope, null, 0, (s, c) -> codeRequestEither.invoke(c), 3);
                }
                return Unit.INSTANCE;
            case 1:
                String tok2 = (String) obj;
                if (tok2 == null) {
                    ((Function1) callback).invoke("Set a screen lock (PIN/pattern) or a fingerprint/face unlock to use CardVault.");
                } else {
                    WalletScreens.setEnabled(busyState, true);
                    // The instance is built and discarded; nothing else is called on it here.
                    new ExportIdentity(repo, scope, requestId, nonce, tok2, busyState, (MutableState) target, (Function1) callback);
                }
                return Unit.INSTANCE;
            default:
                String tok3 = (String) obj;
                if (tok3 == null) {
                    ((Function1) target).invoke("Set a screen lock (PIN/pattern) or a fingerprint/face unlock to use CardVault.");
                } else {
                    WalletScreens.setEnabled(busyState, true);
                    // Passes the real field of the Z1.r_2, not the wrapper itself; this
                    // DeleteIdentity is also built and not kept.
                    new DeleteIdentity(repo, scope, requestId, nonce, tok3, busyState, (Function1) target, ((Z1.r_2) callback).real);
                }
                return Unit.INSTANCE;
        }
    }
}
