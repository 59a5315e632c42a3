package app.ciba;

import app.auth.ComposeStates;

/** Takes the pending value out of ComposeStates, raises the flag and hands the value on. */
public final class ReadPendingValue extends P3.i implements W3.p_2 {
    public final k0.Z_2 flagState;

    public final k0.Z_2 valueState;

    @Override
    public final N3.d_2 create(Object value, N3.d_2 continuation) {
        ReadPendingValue commPass1 = new ReadPendingValue(flagState, valueState, continuation);
        return commPass1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body directly on a fresh copy and always returns Unit itself.
        ReadPendingValue commPass1 = (ReadPendingValue) create((f4.y_2) obj, (N3.d_2) obj2);
        Object obj3 = J3.C_2.a;
        commPass1.invokeSuspend(obj3);
        return obj3;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        O3.a_2 coroutineSingletons = O3.a_2.COROUTINE_SUSPENDED;
        J3.c_2.e(obj);
        // This is a shared static state, not one of this instance's fields.
        k0.h0_2 pending = ComposeStates.nullableState;
        String tok = (String) pending.getValue();
        if (tok != null) {
            // Clearing it first means a later run finds null and does nothing, so each value is
            // handed on at most once.
            pending.setValue(null);
            flagState.setValue(Boolean.TRUE);
            valueState.setValue(tok);
        }
        return J3.C_2.a;
    }

    public ReadPendingValue(k0.Z_2 flagState, k0.Z_2 valueState, N3.d_2 continuation) {
        super(2, continuation);
        this.flagState = flagState;
        this.valueState = valueState;
    }
}
