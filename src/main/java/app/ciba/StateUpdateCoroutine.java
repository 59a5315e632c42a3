/*
 * A coroutine body that reads the z.j_2 held in state. When that holder and its a() result are
 * both non-null, it calls r on the result with the value StateReader.read returns for message.
 * create copies both states into a new instance for each start, and invoke runs that copy straight
 * to invokeSuspend.
 */
package app.ciba;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.identity.StateReader;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;


/** Coroutine that hands the value of one state to the object held by another state. */
public final class StateUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState state;
    public final MutableState message;

    public StateUpdateCoroutine(MutableState state, MutableState message, Continuation cont) {
        super(2, cont);
        this.state = state;
        this.message = message;
    }

    @Override
    public final Continuation create(Object value, Continuation cont) {
        return new StateUpdateCoroutine(this.state, this.message, cont);
    }

    @Override
    public final Object invoke(Object scope, Object cont) {
        return ((StateUpdateCoroutine)this.create((CoroutineScope)scope, (Continuation)cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed result before touching either state; the body makes no suspending
        // call, so it finishes within this single invocation.
        ResultKt.throwOnFailure(result);
        z.j_2 holder = (z.j_2)this.state.getValue();
        if (holder != null) {
            B.r_2 target = holder.a();
            if (target != null) {
                target.r(StateReader.read(this.message));
            }
        }

        return Unit.INSTANCE;
    }
}
