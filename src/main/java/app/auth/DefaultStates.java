package app.auth;

import app.runtime.ComposeRuntime;
import app.runtime.IntCell;

/**
 * A single shared int state cell, created once at class load with the value 0.
 */
public abstract class DefaultStates {
    public static final IntCell defaultIntState = ComposeRuntime.intStateOf(0);
}
