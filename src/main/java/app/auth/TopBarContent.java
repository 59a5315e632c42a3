/*
 * Composable that draws the navigation bar only while the current route is a tab route. The bar's
 * content is SignInScreenContent variant 0, which receives the host and the current-entry state.
 */
package app.auth;

import app.compose.ComposableLambdas;
import androidx.compose.runtime.State;
import app.navigation.NavigationHost;
import app.runtime.Composer;

import app.material.NavigationBars;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TopBarContent implements Function2 {
    /**
     * This receives the tab-route flag computed in AppContent. When it is false nothing is drawn,
     * so non-tab screens have no bar.
     */
    public final boolean $isRoot;
    /**
     * The current back-stack entry state is passed through to the bar content without being read
     * here.
     */
    public final State $pageState;
    public final NavigationHost $viewModel;

    public TopBarContent(boolean isRoot, NavigationHost navigation, State state) {
        this.$isRoot = isRoot;
        this.$viewModel = navigation;
        this.$pageState = state;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.$isRoot) {
            NavigationBars.bar(null, 0L, 0L, 0.0f, null, ComposableLambdas.lambda(-534667698, new SignInScreenContent(0, this.$viewModel, (State) this.$pageState), composer), composer, 196608);
        }
        return Unit.INSTANCE;
    }
}
