package app.ciba;

/** Holds the cached composable lambda (s0.a_2) for ButtonContent.cancelOutlinedText. */
public abstract class PassKeys {
    /**
     * One static instance, so every use shares the same lambda object.
     */
    public static final s0.a_2 sentinelKey = new s0.a_2(-759475160, ButtonContent.cancelOutlinedText, false);
}
