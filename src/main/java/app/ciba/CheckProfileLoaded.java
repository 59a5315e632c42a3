package app.ciba;

import app.identity.WalletScreens;

import com.bratanex.wallet.MainActivity;
import com.bratanex.wallet.data.PassRepo;

import java.util.List;

/** Calls WalletScreens.launchCibaAuth while the list state is still unset (null). */
public final class CheckProfileLoaded extends P3.i implements W3.p_2 {
    public final PassRepo repo;

    public final String username;

    public final MainActivity act;

    public final f4.y_2 scope;

    public final k0.Z_2 state;

    public final k0.Z_2 state2;

    public final k0.Z_2 listState;

    @Override
    public final N3.d_2 create(Object value, N3.d_2 continuation) {
        // The cast always holds because the constructor accepts only k4.e_2.
        CheckProfileLoaded commPass1 = new CheckProfileLoaded(listState, act, (k4.e_2) scope, state, state2, repo, username, continuation);
        return commPass1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CheckProfileLoaded commPass1 = (CheckProfileLoaded) create((f4.y_2) obj, (N3.d_2) obj2);
        Object obj3 = J3.C_2.a;
        commPass1.invokeSuspend(obj3);
        return obj3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        O3.a_2 coroutineSingletons = O3.a_2.COROUTINE_SUSPENDED;
        J3.c_2.e(obj);
        // Only null triggers the launch; an empty list counts as loaded and launches nothing.
        if ((List) listState.getValue() == null) {
            // The same listState is passed on, so launchCibaAuth can fill it in.
            WalletScreens.launchCibaAuth(act, scope, state, state2, repo, username, listState);
        }
        return J3.C_2.a;
    }

    public CheckProfileLoaded(k0.Z_2 listState, MainActivity act, k4.e_2 scope, k0.Z_2 state, k0.Z_2 state2,
            PassRepo repo, String username, N3.d_2 continuation) {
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
