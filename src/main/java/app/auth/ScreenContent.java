/*
 * Composable that renders the navigation host with a graph builder. The builder, NavHostBuilder,
 * captures the action callback, host, activity and repo. It is remembered and rebuilt only when
 * one of those four values changes, so recompositions reuse the same graph builder.
 */
package app.auth;

import app.identity.NavHosts;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.navigation.NavigationHost;
import app.runtime.Composer;
import app.runtime.ComposerConstants;

import com.bratanex.wallet.MainActivity;
import com.bratanex.wallet.data.PassRepo;

public final class ScreenContent implements Function2 {
    public final MainActivity $activity;
    public final Function1 $onAction;
    public final PassRepo $repo;
    public final NavigationHost $viewModel;

    public ScreenContent(Function1 onAction, NavigationHost navigation, MainActivity mainActivity, PassRepo passRepo) {
        this.$viewModel = navigation;
        this.$repo = passRepo;
        this.$activity = mainActivity;
        this.$onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startGroup(82841860);
            // The non-short-circuit `|` makes every changed call run, so the composer checks each
            // slot in the same order on every pass. With `||`, later slots would be skipped once
            // an earlier one reported a change. The callback uses changedInstance, which compares
            // function instances.
            boolean anyChanged = composer.changed(this.$repo) | composer.changed(this.$activity) | composer.changed(this.$viewModel) | composer.changedInstance(this.$onAction);
            PassRepo passRepo = this.$repo;
            MainActivity mainActivity = this.$activity;
            NavigationHost navigation = this.$viewModel;
            Object remembered = composer.rememberedValue();
            if (anyChanged || remembered == ComposerConstants.EMPTY) {
                remembered = new NavHostBuilder(this.$onAction, navigation, mainActivity, passRepo);
                composer.updateRememberedValue(remembered);
            }
            composer.endGroup(false);
            // Only the host and the remembered builder are supplied; the other parameters take the
            // nav host's defaults.
            NavHosts.navHost(this.$viewModel, null, null, null, null, null, null, null, null, (Function1) remembered, composer, 48, 0);
        }
        return Unit.INSTANCE;
    }
}
