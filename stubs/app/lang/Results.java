// Stands for kotlin.ResultKt under a facade name: throwOnFailure (@PublishedApi internal).
package app.lang;

public final class Results {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
