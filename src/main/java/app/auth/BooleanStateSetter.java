/*
 * Callback that receives a Boolean and writes it into a MutableState. Variants 0 and 1 only latch
 * the state to true when given true and ignore false. Every other variant copies the value as
 * given, false included.
 */
package app.auth;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class BooleanStateSetter implements Function1 {
    public final int variant;
    public final MutableState state;

    public BooleanStateSetter(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.variant;
        Boolean bool = (Boolean) value;
        switch (i) {
            case 0:
                if (bool.booleanValue()) {
                    this.state.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 1:
                if (bool.booleanValue()) {
                    this.state.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            default:
                // Unboxing here throws on a null value before the state is written.
                bool.booleanValue();
                this.state.setValue(bool);
                return Unit.INSTANCE;
        }
    }
}
