/*
 * Coroutine body for the lock screen's launched effect: it asks the activity to authenticate and
 * passes a setter that makes the unlocked state true on success. `create` copies the captured
 * activity and state with a new continuation, and `invoke` runs a fresh copy. The body never
 * suspends, so `invoke` always runs it to completion and returns Unit.
 */
package app.auth;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import com.bratanex.wallet.MainActivity;

import kotlinx.coroutines.CoroutineScope;

public final class AppLockCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity $activity;
    /**
     * This is the state AppContent reads as "unlocked". Only this code path sets it, and only to
     * true.
     */
    public final MutableState $appLockDisabled;

    public AppLockCheck(MainActivity mainActivity, MutableState state, Continuation continuation) {
        super(2, continuation);
        this.$activity = mainActivity;
        this.$appLockDisabled = state;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AppLockCheck(this.$activity, this.$appLockDisabled, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        AppLockCheck appLockCheck = (AppLockCheck) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        appLockCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Variant 1 writes true only when authentication reports true. A false result leaves the
        // lock screen in place.
        BooleanStateSetter booleanStateSetter = new BooleanStateSetter(this.$appLockDisabled, 1);
        this.$activity.authenticate(booleanStateSetter);
        return Unit.INSTANCE;
    }
}
