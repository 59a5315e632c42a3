package app.auth;

import app.coroutines.SuspendBlock;
import app.coroutines.SuspendContinuation;
import app.coroutines.SuspendMarker;
import app.coroutines.TaskScope;
import app.functions.TwoArgFunction;
import app.lang.Results;
import app.lang.UnitValue;

import com.bratanex.wallet.MainActivity;

import app.runtime.StateCell;

/**
 * A composition effect that asks the activity to authenticate. On success, the given state is set
 * to true.
 */
public final class AppLockCheck extends SuspendBlock implements TwoArgFunction {
    public final MainActivity $activity;
    public final StateCell $appLockDisabled;

    public AppLockCheck(MainActivity mainActivity, StateCell state, SuspendContinuation continuation) {
        super(2, continuation);
        this.$activity = mainActivity;
        this.$appLockDisabled = state;
    }

    @Override
    public final SuspendContinuation create(Object value, SuspendContinuation continuation) {
        return new AppLockCheck(this.$activity, this.$appLockDisabled, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh copy is made for each run so the continuation is not shared between runs. The
        // body never suspends, so unit is returned directly.
        AppLockCheck appLockCheck = (AppLockCheck) create((TaskScope) scope, (SuspendContinuation) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        appLockCheck.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        Results.throwOnFailure(result);
        BooleanStateSetter booleanStateSetter = new BooleanStateSetter(this.$appLockDisabled, 1);
        this.$activity.authenticate(booleanStateSetter);
        return UnitValue.INSTANCE;
    }
}
