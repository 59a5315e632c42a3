// Stands for kotlin.ResultKt under its R8 name: e = throwOnFailure (@PublishedApi internal).
package J3;

public final class c_2 {
    public static void e(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
