package app.auth;

import app.coroutines.SuspendBlock;
import app.coroutines.SuspendContinuation;
import app.coroutines.SuspendMarker;
import app.coroutines.TaskScope;
import app.functions.TwoArgFunction;
import app.lang.Results;
import app.lang.UnitValue;

import com.bratanex.wallet.MainActivity;

/**
 * A composition effect that passes the activity's current intent to handleDeepLink once it is
 * launched.
 */
public final class IntentHandler extends SuspendBlock implements TwoArgFunction {
    public final MainActivity $activity;

    public IntentHandler(MainActivity mainActivity, SuspendContinuation continuation) {
        super(2, continuation);
        this.$activity = mainActivity;
    }

    @Override
    public final SuspendContinuation create(Object value, SuspendContinuation continuation) {
        return new IntentHandler(this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // A fresh copy is made for each run. The body completes without suspending, so unit is
        // returned directly.
        IntentHandler intentHandler = (IntentHandler) create((TaskScope) scope, (SuspendContinuation) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        intentHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendMarker suspended = SuspendMarker.COROUTINE_SUSPENDED;
        Results.throwOnFailure(result);
        // Reads the intent at run time, so the intent used is whichever one the activity holds
        // when the effect starts.
        MainActivity mainActivity = this.$activity;
        mainActivity.handleDeepLink(mainActivity.getIntent());
        return UnitValue.INSTANCE;
    }
}
