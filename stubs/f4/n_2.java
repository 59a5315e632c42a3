// Stand-in for R8's name of kotlinx.coroutines' CompletedExceptionally (Kotlin-internal): a is its cause.
package f4;

import kotlinx.coroutines.CompletedExceptionally;

public class n_2 extends CompletedExceptionally {
    public final Throwable a;

    public n_2(Throwable cause, boolean handled) {
        super(cause, handled);
        this.a = cause;
    }
}
