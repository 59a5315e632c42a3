/*
 * No-argument action whose setup depends on the constructor used. The first constructor takes an
 * explicit mode. Modes 0 and 1 run identical code: they set busyState through
 * WalletScreens.setSwitch and hand a ProofStarter's run to f4.z_2.n, casting the token field back
 * to MutableState. The second constructor fixes mode 2 and stores a Z1.r_2 in token. In mode 2,
 * invoke clears busyState and, if the repo's profiles have a subject, asks the activity to sign a
 * delete challenge with the device key; an UnlockCallback receives the result.
 */
package app.ciba;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import app.identity.WalletScreens;

import com.bratanex.wallet.MainActivity;
import com.bratanex.wallet.data.PassRepo;

/** Modes 0 and 1 start the proof coroutine; any other mode asks the user to confirm deleting the identity. */
public final class ProofLauncher implements Function0 {
    public final PassRepo repo;

    public final MainActivity activity;

    public final MutableState busyState;

    public final MutableState resultState;

    /**
     * Typed as Object because the first constructor stores a MutableState here and the second a
     * Z1.r_2; invoke casts it back per branch.
     */
    public final Object token;

    public final Function1 onError;

    public final CoroutineScope scope;

    public final int mode;

    public ProofLauncher(CoroutineScope scope, MutableState busyState, Function1 onError, PassRepo repo, MainActivity activity, MutableState resultState,
            MutableState token, int mode) {
        this.mode = mode;
        this.scope = scope;
        this.busyState = busyState;
        this.onError = onError;
        this.repo = repo;
        this.activity = activity;
        this.resultState = resultState;
        this.token = token;
    }

    public ProofLauncher(Function1 onError, Z1.r_2 activityVar, MainActivity activity, PassRepo repo, MutableState busyState,
            MutableState resultState, CoroutineScope scope) {
        this.mode = 2;
        this.repo = repo;
        this.activity = activity;
        this.busyState = busyState;
        this.onError = onError;
        this.scope = scope;
        this.resultState = resultState;
        this.token = activityVar;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                WalletScreens.setSwitch(busyState, true);
                ProofStarter codeRequestEither = new ProofStarter(onError, repo, activity, busyState, scope, resultState, (MutableState) token);
                f4.z_2.n(scope, null, 0, (s, c) -> codeRequestEither.run(c), 3);
                return Unit.INSTANCE;
            case 1:
                WalletScreens.setSwitch(busyState, true);
                ProofStarter codeRequestEither2 = new ProofStarter(onError, repo, activity, busyState, scope, resultState, (MutableState) token);
                f4.z_2.n(scope, null, 0, (s, c) -> codeRequestEither2.run(c), 3);
                return Unit.INSTANCE;
            default:
                // Mode 2 clears the busy flag first, even when no subject exists and nothing gets
                // signed.
                busyState.setValue(Boolean.FALSE);
                PassRepo passRepo = repo;
                String subject = passRepo.getProfiles().subject();
                // With no subject the action returns without prompting and without calling
                // onError.
                if (subject != null) {
                    // Whole seconds since the epoch: for example, 5999 ms gives "5", so the
                    // challenge reads "delete:5". The same string goes to UnlockCallback as its
                    // nonce, with subject as requestId and resultState in its busyState slot.
                    String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
                    String challenge = "delete:" + timestamp;
                    UnlockCallback callback = new UnlockCallback(onError, (CoroutineScope) scope, resultState, passRepo, subject, timestamp, (Z1.r_2) token);
                    activity.signWithDeviceKey(challenge, "Delete your identity", "Confirm it's you to erase your CardVault record", callback);
                }
                return Unit.INSTANCE;
        }
    }
}
