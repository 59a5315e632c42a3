/*
 * Takes the string result of a device-credential step and either reports an error or starts the
 * decision request for one CIBA item. A null string sends a fixed screen-lock message to onError
 * and does nothing else. A non-null token first raises busyState through WalletScreens.setToggle.
 * It then packs the token with requireLock, repo, item, username, onError and every captured state
 * into a CibaDecisionCoroutine, whose run is handed to f4.z_2.n with the scope.
 */
package app.ciba;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import app.identity.WalletScreens;

import com.bratanex.wallet.MainActivity;
import com.bratanex.wallet.data.CibaItem;
import com.bratanex.wallet.data.PassRepo;

/** Receives the device-credential result and sends the decision for a CIBA item; a null result means no usable screen lock. */
public final class CibaCallback implements Function1 {
    public final MutableState busyState;

    public final CoroutineScope scope;

    public final MutableState stateA;

    public final MutableState stateB;

    public final PassRepo repo;

    public final CibaItem item;

    public final String username;

    public final MainActivity activity;

    public final Function1 callback;

    /**
     * Passed through unchanged to CibaDecisionCoroutine; this class never reads it itself.
     */
    public final boolean requireLock;

    public CibaCallback(Function1 onError, MainActivity activity, CibaItem item, PassRepo repo, CoroutineScope scope, String username,
            MutableState busyState, MutableState stateA, MutableState stateB, boolean requireLock) {
        this.callback = onError;
        this.scope = scope;
        this.busyState = busyState;
        this.requireLock = requireLock;
        this.repo = repo;
        this.item = item;
        this.username = username;
        this.activity = activity;
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke(Object obj) {
        // Anything other than a String or null here fails the cast with ClassCastException.
        String tok = (String) obj;
        Function1 onError = callback;
        if (tok == null) {
            onError.invoke("Set a screen lock (PIN/pattern) or a fingerprint/face unlock to use CardVault.");
        } else {
            // Raised before the hand-off so the flag is already true when the decision work
            // starts; the same busyState is also given to CibaDecisionCoroutine.
            WalletScreens.setToggle(busyState, true);
            CibaDecisionCoroutine codeRequestEither = new CibaDecisionCoroutine(requireLock, repo, item, username, tok, onError, busyState, activity, scope, stateA, stateB);
            f4.z_2.n(scope, null, 0, (s, c) -> codeRequestEither.run(s, c), 3);
        }
        return Unit.INSTANCE;
    }
}
