/*
 * Two composable slots for the main scaffold, chosen by `variant`. Variant 0 is the back icon
 * button, which navigates the host up. Any other variant is the snackbar host for the
 * SnackbarState that AppContent remembers. The single Object field is cast to the type the variant
 * needs.
 */
package app.auth;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.navigation.NavigationHost;
import app.runtime.Composer;
import app.runtime.ComposerConstants;

import app.material.SnackbarState;
import app.material.Widgets;

public final class ScaffoldContent implements Function2 {
    public final int variant;
    /**
     * Holds the NavigationHost for variant 0 and the SnackbarState for other variants; the name
     * does not reflect either.
     */
    public final Object $scrollState;

    public ScaffoldContent(Object value, int variant) {
        this.variant = variant;
        this.$scrollState = value;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startGroup(82793747);
                    NavigationHost navigation = (NavigationHost) this.$scrollState;
                    boolean navigationChanged = composer.changed(navigation);
                    Object remembered = composer.rememberedValue();
                    // The up action is rebuilt only when the host instance changes, which keeps
                    // the button's click handler stable across recompositions.
                    if (navigationChanged || remembered == ComposerConstants.EMPTY) {
                        remembered = new PermissionAction(navigation, 2);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.endGroup(false);
                    // AppTheme.theme supplies the back icon; the remaining arguments are the
                    // widget's defaults.
                    Widgets.iconButton((Function0) remembered, null, false, null, null, AppTheme.theme, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // This is the same SnackbarState that AppContent remembered and passed to its
                    // action lambda, so messages shown through that state appear here.
                    Widgets.snackbarHost((SnackbarState) this.$scrollState, null, null, composer2, 6);
                }
                return Unit.INSTANCE;
        }
    }
}
