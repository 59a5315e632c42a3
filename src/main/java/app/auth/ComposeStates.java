/*
 * Two process-wide state holders, created when the class loads: an object state starting at null
 * and an int state starting at 0. Every reader shares the same instances.
 */
package app.auth;

import app.runtime.ComposeRuntime;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public abstract class ComposeStates {
    public static final MutableState nullableState = ComposeRuntime.stateOf(null);
    public static final MutableIntState zeroIntState = ComposeRuntime.intStateOf(0);
}
