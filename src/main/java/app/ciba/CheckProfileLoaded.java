/*
 * When run, checks whether listState still holds null and, only then, calls
 * WalletScreens.launchCibaAuth with the activity, scope, both other states, the repo and the
 * username it captured. create copies all seven captured values into a fresh instance bound to the
 * new continuation. invoke builds that copy and runs its body at once, so each run reads listState
 * when it executes, not when the block was built.
 */
package app.ciba;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.identity.WalletScreens;

import com.bratanex.wallet.MainActivity;
import com.bratanex.wallet.data.PassRepo;

/** Calls WalletScreens.launchCibaAuth while the list state is still unset (null). */
public final class CheckProfileLoaded extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PassRepo repo;

    public final String username;

    public final MainActivity act;

    public final CoroutineScope scope;

    public final MutableState state;

    public final MutableState state2;

    public final MutableState listState;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CheckProfileLoaded(listState, act, scope, state, state2, repo, username, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((CheckProfileLoaded) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // On the invoke path the argument is Unit, so this passes straight through; it only throws
        // when resumed with a failure.
        ResultKt.throwOnFailure(obj);
        // Once listState holds any value, repeated runs do nothing, so the auth launch is not
        // repeated.
        if (listState.getValue() == null) {
            WalletScreens.launchCibaAuth(act, scope, state, state2, repo, username, listState);
        }
        return Unit.INSTANCE;
    }

    public CheckProfileLoaded(MutableState listState, MainActivity act, CoroutineScope scope, MutableState state, MutableState state2,
            PassRepo repo, String username, Continuation continuation) {
        // Arity 2 matches the Function2 shape (value, continuation) that invoke receives.
        super(2, continuation);
        this.listState = listState;
        this.act = act;
        this.scope = scope;
        this.state = state;
        this.state2 = state2;
        this.repo = repo;
        this.username = username;
    }
}
