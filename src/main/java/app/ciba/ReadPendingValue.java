/*
 * Moves a one-time pending string from the shared ComposeStates.nullableState into two local
 * states. When a string is present, it clears the shared slot, then sets flagState to true and
 * valueState to the string. When the slot is null, nothing changes. create and invoke rebuild the
 * block with the two captured states and run it at once without suspending.
 */
package app.ciba;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.auth.ComposeStates;

/** Takes the pending value out of ComposeStates, raises the flag and hands the value on. */
public final class ReadPendingValue extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState flagState;

    public final MutableState valueState;

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ReadPendingValue(flagState, valueState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ReadPendingValue) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableState pending = ComposeStates.nullableState;
        String tok = (String) pending.getValue();
        if (tok != null) {
            // Clearing the shared slot first means a later run, or any other reader of it, sees
            // null and does not deliver the same value again.
            pending.setValue(null);
            // flagState is set before valueState, so whichever observes the flag already has the
            // value in the next line's state.
            flagState.setValue(Boolean.TRUE);
            valueState.setValue(tok);
        }
        return Unit.INSTANCE;
    }

    public ReadPendingValue(MutableState flagState, MutableState valueState, Continuation continuation) {
        super(2, continuation);
        this.flagState = flagState;
        this.valueState = valueState;
    }
}
