package app.auth;

import app.functions.OneArgFunction;
import app.lang.UnitValue;

import app.runtime.StateCell;

/**
 * A one-argument callback that receives a Boolean result and writes it to state according to
 * variant.
 */
public final class BooleanStateSetter implements OneArgFunction {
    public final int variant;
    public final StateCell state;

    public BooleanStateSetter(StateCell state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.variant;
        Boolean bool = (Boolean) value;
        switch (i) {
            // Variants 0 and 1 set true only when the result is true. A false result leaves the
            // state as it was.
            case 0:
                if (bool.booleanValue()) {
                    this.state.setValue(Boolean.TRUE);
                }
                return UnitValue.INSTANCE;
            case 1:
                if (bool.booleanValue()) {
                    this.state.setValue(Boolean.TRUE);
                }
                return UnitValue.INSTANCE;
            // Other variants copy the result into the state. A null result throws
            // NullPointerException before the state is written.
            default:
                bool.booleanValue();
                this.state.setValue(bool);
                return UnitValue.INSTANCE;
        }
    }
}
