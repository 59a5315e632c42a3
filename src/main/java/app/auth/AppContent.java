/*
 * Composable function object with three behaviours chosen by `variant`. Variant 1 wraps variant 0
 * in AppTheme. Variant 0 shows a splash until it is dismissed. After that it shows either a lock
 * screen that asks the activity to authenticate, or the main scaffold: a remembered navigation
 * host, a snackbar state, activity callbacks and a deep-link effect. Variant 2 is the scaffold's
 * title bar. It draws a top bar with a back button only when the title is non-null. The two Object
 * fields change meaning with the variant, so each variant casts them to different types.
 */
package app.auth;

import app.platform.ContextLambda;

import app.ciba.AppThemeKt;

import app.identity.SplashScreen;
import app.identity.WalletScreens;

import app.navigation.BackStackEntry;
import app.navigation.Destination;
import app.navigation.NavigationHost;
import androidx.navigation.Navigator;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.compose.ComposableLambdas;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import app.factories.ContextFactory;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.helpers.GroupHelpers;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import app.navstate.NavStateSaving;
import app.saveable.Saveables;
import app.saver.SaverLambda;
import app.savestate.SaverDefaults;

import com.bratanex.wallet.MainActivity;
import com.bratanex.wallet.data.PassRepo;

import app.material.Scaffolds;
import app.material.SnackbarState;
import app.material.TopBars;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import app.runtime.ComposeRuntime;
import app.runtime.Composer;
import app.runtime.ComposerConstants;
import app.runtime.ScopeHolder;

public final class AppContent implements Function2 {
    /**
     * Chooses the branch in invoke: 0 is the main content, 1 is the themed wrapper, and any other
     * value is the title bar.
     */
    public final int variant;
    /**
     * For variants 0 and 1 this holds the MainActivity; for variant 2 it holds the title String,
     * which may be null.
     */
    public final Object $activity;
    /**
     * For variants 0 and 1 this holds the PassRepo; for variant 2 it holds the NavigationHost that
     * the back button navigates up.
     */
    public final Object $repo;

    public AppContent(int variant, Object first, Object second) {
        this.variant = variant;
        this.$activity = first;
        this.$repo = second;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Unit unit = Unit.INSTANCE;
        Object repoObj = this.$repo;
        Object activityObj = this.$activity;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerObj;
                // When the low two bits of the changed flags equal 2 and the composer reports it
                // can skip, nothing is redrawn. Every variant and every composable lambda here
                // uses this same guard.
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startGroup(203167200);
                    // Remembered on first composition as true and kept across recompositions, so
                    // the splash shows only until its dismiss action runs.
                    Object splashRemembered = composer.rememberedValue();
                    Object empty = ComposerConstants.EMPTY;
                    if (splashRemembered == empty) {
                        splashRemembered = ComposeRuntime.stateOf(Boolean.TRUE);
                        composer.updateRememberedValue(splashRemembered);
                    }
                    MutableState showSplash = (MutableState) splashRemembered;
                    composer.endGroup(false);
                    composer.startGroup(203168904);
                    if (((Boolean) showSplash.getValue()).booleanValue()) {
                        composer.startGroup(203170709);
                        Object dismissRemembered = composer.rememberedValue();
                        if (dismissRemembered == empty) {
                            // SetStateAction variant 0 writes false, so dismissing the splash
                            // switches this composition permanently to the lock or content path.
                            dismissRemembered = new SetStateAction(showSplash, 0);
                            composer.updateRememberedValue(dismissRemembered);
                        }
                        composer.endGroup(false);
                        SplashScreen.SplashContent((Function0) dismissRemembered, composer, 6);
                        composer.endGroup(false);
                    } else {
                        Object unlockedRemembered = GroupHelpers.endGroupAndGetRemembered(composer, false, 203174267);
                        PassRepo repo = (PassRepo) repoObj;
                        if (unlockedRemembered == empty) {
                            // The initial unlocked value is the negation of appLockEnabled. With
                            // app lock enabled it starts false and the lock screen shows; with it
                            // disabled the content shows at once. It is read only on first
                            // composition.
                            unlockedRemembered = ComposeRuntime.stateOf(Boolean.valueOf(!repo.getProfiles().appLockEnabled()));
                            composer.updateRememberedValue(unlockedRemembered);
                        }
                        final MutableState unlocked = (MutableState) unlockedRemembered;
                        composer.endGroup(false);
                        composer.startGroup(203176927);
                        boolean unlockedValue = ((Boolean) unlocked.getValue()).booleanValue();
                        MainActivity mainActivity = (MainActivity) activityObj;
                        if (!unlockedValue) {
                            composer.startGroup(203178577);
                            boolean activityChanged = composer.changed(mainActivity);
                            Object lockCheckRemembered = composer.rememberedValue();
                            // Rebuilt when the activity instance changes, so the effect never
                            // holds a stale activity.
                            if (activityChanged || lockCheckRemembered == empty) {
                                lockCheckRemembered = new AppLockCheck(mainActivity, unlocked, null);
                                composer.updateRememberedValue(lockCheckRemembered);
                            }
                            composer.endGroup(false);
                            // The key is Unit, so AppLockCheck runs once when the lock branch
                            // enters composition and starts authentication without user input.
                            ComposeRuntime.launchedEffect((Function2) lockCheckRemembered, unit, composer);
                            composer.startGroup(203181553);
                            boolean activityChangedForLaunch = composer.changed(mainActivity);
                            Object launchRemembered = composer.rememberedValue();
                            if (activityChangedForLaunch || launchRemembered == empty) {
                                // This is the lock screen's manual action; LaunchAction variant 0
                                // calls authenticate again and sets unlocked to true on success.
                                launchRemembered = new LaunchAction(0, mainActivity, unlocked);
                                composer.updateRememberedValue(launchRemembered);
                            }
                            composer.endGroup(false);
                            WalletScreens.renderLockedScreen((Function0) launchRemembered, composer, 0);
                            composer.endGroup(false);
                        } else {
                            Object snackbarRemembered = GroupHelpers.endGroupAndGetRemembered(composer, false, 203185919);
                            if (snackbarRemembered == empty) {
                                snackbarRemembered = new SnackbarState();
                                composer.updateRememberedValue(snackbarRemembered);
                            }
                            final SnackbarState snackbarState = (SnackbarState) snackbarRemembered;
                            composer.endGroup(false);
                            Object scopeRemembered = composer.rememberedValue();
                            if (scopeRemembered == empty) {
                                // The scope is tied to this composition and wrapped in a
                                // ScopeHolder so that it can be stored in the remember slot.
                                CoroutineScope createdScope = ComposeRuntime.createScope(composer);
                                ScopeHolder scopeHolder = new ScopeHolder(createdScope);
                                composer.updateRememberedValue(scopeHolder);
                                scopeRemembered = scopeHolder;
                            }
                            final CoroutineScope scope = ((ScopeHolder) scopeRemembered).scope;
                            composer.startGroup(203190293);
                            boolean scopeChanged = composer.changed(scope);
                            Object actionRemembered = composer.rememberedValue();
                            if (scopeChanged || actionRemembered == empty) {
                                // Recreated only when the scope changes, which keeps the action
                                // instance stable across recompositions.
                                actionRemembered = new ActionLambda(0, (CoroutineScope) scope, snackbarState);
                                composer.updateRememberedValue(actionRemembered);
                            }
                            final Function1 onAction = (Function1) actionRemembered;
                            composer.endGroup(false);
                            // No extra navigators are passed; the empty array is copied and used
                            // as the inputs of the saveable remember.
                            Navigator[] plugins = new Navigator[0];
                            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                            Object[] pluginsCopy = Arrays.copyOf(plugins, 0);
                            ContextLambda restore = new ContextLambda(context, 27);
                            SaverLambda defaultSaver = SaverDefaults.DEFAULT;
                            // The saver writes state through NavStateSaving.SAVE and restores it
                            // through a lambda that captures the context. The host therefore
                            // survives configuration changes instead of being rebuilt empty.
                            SaverLambda saver = new SaverLambda(22, NavStateSaving.SAVE, restore, false);
                            boolean contextChanged = composer.changed(context);
                            Object factoryRemembered = composer.rememberedValue();
                            if (contextChanged || factoryRemembered == empty) {
                                factoryRemembered = new ContextFactory(context, 20);
                                composer.updateRememberedValue(factoryRemembered);
                            }
                            // ContextFactory creates a fresh host only when there is nothing to
                            // restore. A new context invalidates the remembered factory.
                            NavigationHost navigation = (NavigationHost) Saveables.remember(pluginsCopy, saver, (Function0) factoryRemembered, composer, 0, 4);
                            composer.startGroup(203197631);
                            boolean navigationChanged = composer.changed(navigation);
                            Object authorizeRemembered = composer.rememberedValue();
                            if (navigationChanged || authorizeRemembered == empty) {
                                authorizeRemembered = new PermissionAction(navigation, 0);
                                composer.updateRememberedValue(authorizeRemembered);
                            }
                            composer.endGroup(false);
                            // Both activity callbacks are reassigned during composition, so they
                            // always navigate the current host: this one opens "approve" and the
                            // next opens "present".
                            mainActivity.authorizeCallback = (Function0) authorizeRemembered;
                            composer.startGroup(203208735);
                            boolean navigationChangedForPresent = composer.changed(navigation);
                            Object presentRemembered = composer.rememberedValue();
                            if (navigationChangedForPresent || presentRemembered == empty) {
                                presentRemembered = new PermissionAction(navigation, 1);
                                composer.updateRememberedValue(presentRemembered);
                            }
                            composer.endGroup(false);
                            mainActivity.presentCallback = (Function0) presentRemembered;
                            composer.startGroup(203216921);
                            boolean activityChangedForIntent = composer.changed(mainActivity);
                            Object intentRemembered = composer.rememberedValue();
                            if (activityChangedForIntent || intentRemembered == empty) {
                                intentRemembered = new IntentHandler(mainActivity, null);
                                composer.updateRememberedValue(intentRemembered);
                            }
                            composer.endGroup(false);
                            // The callbacks above are set during composition, and a launched
                            // effect's coroutine runs only after composition. The launch intent is
                            // therefore handled once, with the callbacks already in place.
                            ComposeRuntime.launchedEffect((Function2) intentRemembered, unit, composer);
                            // Collecting the current back-stack entry as State makes this block
                            // recompose on every navigation, which recomputes the route, tab flag
                            // and title.
                            final State entryState = ComposeRuntime.collectState(navigation.currentEntry, null, null, composer, 48, 2);
                            BackStackEntry entry = (BackStackEntry) entryState.getValue();
                            Destination destination;
                            String route;
                            // The route is null when the back stack has no entry or the entry has
                            // no destination.
                            if (entry != null && (destination = entry.destination) != null) {
                                route = destination.route;
                            } else {
                                route = null;
                            }
                            Iterable iterable = TabConfig.tabs;
                            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                            Iterator it = iterable.iterator();
                            while (it.hasNext()) {
                                arrayList.add(((Tab) it.next()).route);
                            }
                            // This is true only when the route exactly equals a tab's route. A
                            // nested route such as "passes/7" does not match a tab "passes".
                            final boolean isTabRoute = CollectionsKt.contains(arrayList, route);
                            // The label is looked up by the route part before the first "/". For
                            // example "passes/7" gives "passes", and a route with no "/" is used
                            // whole. A null route looks up the key null; a missing label leaves
                            // the title null and hides the title bar.
                            String title = (String) TabConfig.tabLabels.get(route != null ? StringsKt.substringBefore(route, "/", route) : null);
                            // Four slots are passed: the title bar (variant 2), a navigation bar
                            // shown only on tab routes, the snackbar host, and SettingsContent as
                            // the body with the action, host, activity and repo.
                            Scaffolds.scaffold(null, ComposableLambdas.lambda(1726658929, new AppContent(2, title, navigation), composer), ComposableLambdas.lambda(689542352, new TopBarContent(isTabRoute, navigation, entryState), composer), ComposableLambdas.lambda(-347574225, new ScaffoldContent(snackbarState, 1), composer), null, 0, 0L, 0L, null, ComposableLambdas.lambda(1157147078, new SettingsContent(onAction, navigation, mainActivity, repo), composer), composer, 805309872);
                        }
                    }
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2 && composer2.isSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Re-enters this class as variant 0 with the same activity and repo, so all
                    // main content renders inside the app theme.
                    AppThemeKt.AppTheme((Function2) ComposableLambdas.lambda(-1396645707, new AppContent(0, (MainActivity) activityObj, (PassRepo) repoObj), composer2), composer2, 6);
                }
                return unit;
            default:
                Composer composer3 = (Composer) composerObj;
                if ((((Number) changed).intValue() & 3) == 2 && composer3.isSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    String topBarTitle = (String) activityObj;
                    // A null title draws nothing, so routes without a label get no top bar and no
                    // back button.
                    if (topBarTitle != null) {
                        // ScaffoldContent variant 0 is the back button, which navigates the host
                        // up.
                        TopBars.topBar(ComposableLambdas.lambda(111646778, new TextContent(topBarTitle, 0), composer3), null, ComposableLambdas.lambda(-287859652, new ScaffoldContent((NavigationHost) repoObj, 0), composer3), null, 0.0f, null, null, composer3, 390);
                    }
                }
                return unit;
        }
    }
}
