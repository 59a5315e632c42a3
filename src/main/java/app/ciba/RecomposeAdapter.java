/*
 * Re-enters one of three composables with the stored lambda. Kind 0 calls
 * WalletScreens.renderLockedScreen, kind 1 calls ActionScreens.render, and any other kind calls
 * ContentFrame.render with the lambda cast to s0.a_2. Each call ignores the incoming change flags
 * and passes k0.d_2.S(changed | 1), built from the value saved at construction.
 */
package app.ciba;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.identity.ActionScreens;
import app.identity.WalletScreens;

import k0.q_2;

import kotlin.Function;


/** Recomposition lambda that re-invokes one of three composables with updated change flags. */
public final class RecomposeAdapter implements Function2 {
    public final int kind;
    public final Function lambda;
    public final int changed;

    public RecomposeAdapter(Function lambda, int changed, int kind) {
        this.kind = kind;
        this.lambda = lambda;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 1: {
                q_2 composer = (q_2) composerArg;
                ((Integer) changedArg).intValue();
                // The | 1 sets the lowest bit before the value goes to k0.d_2.S, so a stored 6
                // becomes 7.
                int flags = k0.d_2.S(this.changed | 1);
                ActionScreens.render((Function0) this.lambda, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                q_2 composer = (q_2) composerArg;
                ((Integer) changedArg).getClass();
                int flags = k0.d_2.S(this.changed | 1);
                // For this kind the lambda must be an s0.a_2, or the cast throws.
                ContentFrame.render((s0.a_2) (Function2) this.lambda, composer, flags);
                return Unit.INSTANCE;
            }
            case 0: {
                q_2 composer = (q_2) composerArg;
                ((Integer) changedArg).intValue();
                int flags = k0.d_2.S(this.changed | 1);
                WalletScreens.renderLockedScreen((Function0) this.lambda, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
