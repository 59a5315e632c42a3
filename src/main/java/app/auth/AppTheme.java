/*
 * Holds one shared composable lambda that wraps BackButtonContent; the back icon button uses it as
 * its icon.
 */
package app.auth;

import app.compose.ComposableLambda;

public abstract class AppTheme {
    public static final ComposableLambda theme;

    static {
        BackButtonContent backButton = BackButtonContent.INSTANCE;
        theme = new ComposableLambda(649339993, backButton, false);
    }
}
