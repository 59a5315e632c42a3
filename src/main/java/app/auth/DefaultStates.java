/*
 * One process-wide int state starting at 0, created when the class loads.
 */
package app.auth;

import app.runtime.ComposeRuntime;
import androidx.compose.runtime.MutableIntState;

public abstract class DefaultStates {
    public static final MutableIntState defaultIntState = ComposeRuntime.intStateOf(0);
}
