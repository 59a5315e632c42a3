package app.ciba;

import app.identity.ActionScreens;
import app.identity.WalletScreens;

import k0.q_2;

import W3.p_2;

import J3.C_2;

/** Recomposition lambda that re-invokes one of three composables with updated change flags. */
public final class RecomposeAdapter implements p_2 {
    public final int kind;
    public final J3.d_2 lambda;
    public final int changed;

    public RecomposeAdapter(J3.d_2 lambda, int changed, int kind) {
        this.kind = kind;
        this.lambda = lambda;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kinds 0 and 1 match their own cases. Every other value renders ContentFrame.
        switch (kind) {
            case 1: {
                q_2 composer = (q_2) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is forced on before conversion, e.g. a captured 6 becomes 7.
                int flags = k0.d_2.S(this.changed | 1);
                ActionScreens.render((W3.a_2) this.lambda, composer, flags);
                return C_2.a;
            }
            default: {
                q_2 composer = (q_2) composerArg;
                ((Integer) changedArg).getClass();
                int flags = k0.d_2.S(this.changed | 1);
                ContentFrame.render((s0.a_2) (p_2) this.lambda, composer, flags);
                return C_2.a;
            }
            case 0: {
                q_2 composer = (q_2) composerArg;
                ((Integer) changedArg).intValue();
                int flags = k0.d_2.S(this.changed | 1);
                WalletScreens.renderWithAction((W3.a_2) this.lambda, composer, flags);
                return C_2.a;
            }
        }
    }
}
