// Stand-in for R8's name of kotlinx.coroutines' ScopeCoroutine (Kotlin-internal; reached by its JVM names):
// S(update) is makeCompletingOnce(update). A failed final state is handed back as f4.n_2, the form the app tests for.
package k4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.internal.ScopeCoroutine;

public class t_2<T> extends ScopeCoroutine<T> {
    public t_2(CoroutineContext context, Continuation<? super T> uCont) {
        super(context, uCont);
    }

    public final Object S(Object proposedUpdate) {
        Object state = makeCompletingOnce$kotlinx_coroutines_core(proposedUpdate);
        if (state instanceof CompletedExceptionally && !(state instanceof f4.n_2)) {
            CompletedExceptionally failed = (CompletedExceptionally) state;
            return new f4.n_2(failed.cause, failed.getHandled());
        }
        return state;
    }
}
