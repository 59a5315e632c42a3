/*
 * Coroutine body for the deep-link launched effect: it passes the activity's current intent to
 * handleDeepLink. `create` copies the captured activity with a new continuation, and `invoke` runs
 * that copy. The body never suspends, so `invoke` finishes it synchronously and returns Unit.
 */
package app.auth;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.bratanex.wallet.MainActivity;

public final class IntentHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity $activity;

    public IntentHandler(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.$activity = mainActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new IntentHandler(this.$activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        IntentHandler intentHandler = (IntentHandler) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        intentHandler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MainActivity mainActivity = this.$activity;
        // getIntent is read when the effect runs, so it picks up whatever intent the activity
        // holds at that moment.
        mainActivity.handleDeepLink(mainActivity.getIntent());
        return Unit.INSTANCE;
    }
}
