package app.ciba;

import com.bratanex.wallet.MainActivity;
import com.bratanex.wallet.data.PassRepo;

import h0.y0_2;

import W3.a_2;
import W3.l_2;
import W3.p_2;

import f4.y_2;

import k0.Z_2;
import k0.q_2;

import k4.e_2;

import Z1.r_2;

import J3.C_2;

/** Confirm-delete button whose click handler is remembered across recompositions. */
public final class IdentityScreenContent implements p_2 {
    public final PassRepo repo;
    public final MainActivity activity;
    public final l_2 onResult;
    public final y_2 scope;
    public final r_2 navigator;
    public final Z_2 lockState;
    public final Z_2 confirmState;

    public IdentityScreenContent(l_2 onResult, r_2 navigator, MainActivity context, PassRepo repos, Z_2 profileState, Z_2 deleteState, e_2 coroutineScope) {
        this.repo = repos;
        this.activity = context;
        this.onResult = onResult;
        this.scope = coroutineScope;
        this.navigator = navigator;
        this.lockState = profileState;
        this.confirmState = deleteState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q_2 composer = (q_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        if ((changed & 3) != 2 || !composer.D()) {
            composer.X(1775936394);
            // The stored handler is rebuilt only when repo, activity, onResult, scope or navigator
            // change. Replacing lockState or confirmState alone keeps the old handler.
            boolean invalid = composer.i(this.repo) | composer.i(this.activity) | composer.g(this.onResult) | composer.i(this.scope) | composer.i(this.navigator);
            Object onClick = composer.N();
            if (invalid || onClick == k0.m_2.a) {
                // The scope field is typed y_2 but the constructor only accepts e_2, so this cast
                // always succeeds.
                onClick = new ConfirmDeleteAction(this.onResult, this.navigator, this.activity, this.repo, this.lockState, this.confirmState, (e_2) this.scope);
                composer.h0(onClick);
            }

            a_2 action = (a_2) onClick;
            composer.q(false);
            y0_2.i(action, null, false, null, null, null, null, null, null, ComposableSingletons.confirmDeleteButtonLambda, composer, 805306368, 510);
        } else {
            composer.S();
        }

        return C_2.a;
    }
}
