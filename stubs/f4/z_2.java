// Stand-in for R8's holder of kotlinx.coroutines top-level members (Kotlin-internal; reached by their JVM
// names): e is JobSupport's COMPLETING_WAITING_CHILDREN, s(state) is unboxState(state).
package f4;

import kotlinx.coroutines.JobSupportKt;

public final class z_2 {
    public static final Object e = JobSupportKt.COMPLETING_WAITING_CHILDREN;

    public static Object s(Object state) {
        return JobSupportKt.unboxState(state);
    }
}
