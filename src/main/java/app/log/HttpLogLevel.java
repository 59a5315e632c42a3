package app.log;

/** Verbosity levels for HTTP logging. */
public enum HttpLogLevel {
    /**
     * Ordinals follow declaration order, so reordering changes any ordinal-based comparison.
     */
    NONE, BASIC, HEADERS, BODY
}
