/*
 * Zero-argument action that writes into a MutableState according to `variant`. Variants 0, 2 and 6
 * write false, and variant 5 writes true. Variant 1 flips the current Boolean. Variants 3, 4 and
 * any other value write null, so the state for those variants must accept null. AppContent uses
 * variant 0 to dismiss the splash.
 */
package app.auth;

import androidx.compose.runtime.MutableState;
import app.identity.BooleanStates;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class SetStateAction implements Function0<Unit> {
    public final int variant;
    public final MutableState state;

    public SetStateAction(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0: {
                Boolean value = Boolean.FALSE;
                this.state.setValue(value);
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState current = this.state;
                // This is one read followed by one write of the negation, so true becomes false
                // and false becomes true.
                current.setValue(!BooleanStates.get(current));
                return Unit.INSTANCE;
            }
            case 2: {
                Boolean value = Boolean.FALSE;
                this.state.setValue(value);
                return Unit.INSTANCE;
            }
            case 3:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 5: {
                Boolean value = Boolean.TRUE;
                this.state.setValue(value);
                return Unit.INSTANCE;
            }
            case 6: {
                Boolean value = Boolean.FALSE;
                this.state.setValue(value);
                return Unit.INSTANCE;
            }
            default:
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
