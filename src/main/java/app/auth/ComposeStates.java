package app.auth;

import app.runtime.ComposeRuntime;
import app.runtime.IntCell;
import app.runtime.ValueCell;

/**
 * Shared state cells that are created once at class load: a nullable value cell and an int cell
 * that starts at 0.
 */
public abstract class ComposeStates {
    public static final ValueCell nullableState = ComposeRuntime.stateOf(null);
    public static final IntCell zeroIntState = ComposeRuntime.intStateOf(0);
}
