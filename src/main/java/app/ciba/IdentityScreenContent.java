/*
 * Renders the confirm-delete button. On each pass it takes the value held by composer.N() as the
 * click handler. It replaces that value with a new ProofLauncher, stored through composer.h0, when
 * any of five change checks fires or the value equals k0.m_2.a. The handler then goes to y0_2.i
 * along with confirmDeleteButtonLambda as the button content. When the low two bits of changed
 * equal 2 and composer.D() is true, it calls composer.S() instead.
 */
package app.ciba;

import com.bratanex.wallet.MainActivity;
import com.bratanex.wallet.data.PassRepo;

import h0.y0_2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import k0.q_2;


import Z1.r_2;


/** Confirm-delete button whose click handler is remembered across recompositions. */
public final class IdentityScreenContent implements Function2 {
    public final PassRepo repo;
    public final MainActivity activity;
    public final Function1 onResult;
    public final CoroutineScope scope;
    public final r_2 navigator;
    public final MutableState lockState;
    public final MutableState confirmState;

    public IdentityScreenContent(Function1 onResult, r_2 navigator, MainActivity context, PassRepo repos, MutableState profileState, MutableState deleteState, CoroutineScope coroutineScope) {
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
            // The two states are left out of this check, so only the five listed values cause a
            // rebuild; the single | makes every composer.i and composer.g call run on each pass
            // instead of stopping at the first true.
            boolean invalid = composer.i(this.repo) | composer.i(this.activity) | composer.g(this.onResult) | composer.i(this.scope) | composer.i(this.navigator);
            Object onClick = composer.N();
            if (invalid || onClick == k0.m_2.a) {
                // The scope field is typed CoroutineScope but the constructor only accepts CoroutineScope, so this cast
                // always succeeds.
                onClick = new ProofLauncher(this.onResult, this.navigator, this.activity, this.repo, this.lockState, this.confirmState, (CoroutineScope) this.scope);
                composer.h0(onClick);
            }

            // The held value is either the one just built or an earlier ProofLauncher, so this
            // cast holds.
            Function0 action = (Function0) onClick;
            composer.q(false);
            y0_2.i(action, null, false, null, null, null, null, null, null, ComposableSingletons.confirmDeleteButtonLambda, composer, 805306368, 510);
        } else {
            composer.S();
        }

        return Unit.INSTANCE;
    }
}
