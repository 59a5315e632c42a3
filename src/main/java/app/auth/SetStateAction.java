package app.auth;

import app.functions.NoArgFunction;
import app.identity.BooleanStates;
import app.lang.UnitValue;

import app.runtime.StateCell;

/**
 * A no-argument action that writes a fixed value to the given state. The value it writes depends
 * on variant.
 */
public final class SetStateAction implements NoArgFunction {
    public final int variant;
    public final StateCell state;

    public SetStateAction(StateCell state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Variants 0, 2 and 6 set false. Variant 1 toggles the current boolean. Variant 5 sets
        // true. Variants 3, 4 and any other value set null. Every variant returns the unit value.
        switch (this.variant) {
            case 0: {
                Boolean value = Boolean.FALSE;
                this.state.setValue(value);
                return UnitValue.INSTANCE;
            }
            case 1: {
                StateCell current = this.state;
                current.setValue(!BooleanStates.get(current));
                return UnitValue.INSTANCE;
            }
            case 2: {
                Boolean value = Boolean.FALSE;
                this.state.setValue(value);
                return UnitValue.INSTANCE;
            }
            case 3:
                this.state.setValue(null);
                return UnitValue.INSTANCE;
            case 4:
                this.state.setValue(null);
                return UnitValue.INSTANCE;
            case 5: {
                Boolean value = Boolean.TRUE;
                this.state.setValue(value);
                return UnitValue.INSTANCE;
            }
            case 6: {
                Boolean value = Boolean.FALSE;
                this.state.setValue(value);
                return UnitValue.INSTANCE;
            }
            default:
                this.state.setValue(null);
                return UnitValue.INSTANCE;
        }
    }
}
