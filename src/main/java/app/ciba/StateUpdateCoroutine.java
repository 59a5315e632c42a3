package app.ciba;

import app.identity.StateReader;

import k0.Z_2;

import W3.p_2;

import N3.d_2;

import f4.y_2;

import J3.C_2;

/** Coroutine that hands the value of one state to the object held by another state. */
public final class StateUpdateCoroutine extends P3.i implements p_2 {
    public final Z_2 state;
    public final Z_2 message;

    public StateUpdateCoroutine(Z_2 state, Z_2 message, d_2 cont) {
        super(2, cont);
        this.state = state;
        this.message = message;
    }

    @Override
    public final d_2 create(Object value, d_2 cont) {
        // value is ignored, so each run is a fresh instance bound only to cont.
        return new StateUpdateCoroutine(this.state, this.message, cont);
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        return ((StateUpdateCoroutine)this.create((y_2)scope, (d_2)cont)).invokeSuspend(C_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        O3.a_2 suspended = O3.a_2.COROUTINE_SUSPENDED;
        J3.c_2.e(result);
        z.j_2 holder = (z.j_2)this.state.getValue();
        // If either the holder or its target is null, nothing is updated. The coroutine still
        // completes normally.
        if (holder != null) {
            B.r_2 target = holder.a();
            if (target != null) {
                target.r(StateReader.read(this.message));
            }
        }

        return C_2.a;
    }
}
