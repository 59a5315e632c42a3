/*
 * Serves as a three-argument composable body whose behavior depends on which constructor built it.
 * Kind 0 applies the received padding to a modifier and hands e1_2.a a ScreenContent built from
 * the callback, nav controller, activity and repository. Kind 1 lays out a column holding two
 * rows, each a text column plus a toggle call, and caches one ActionLambda per row that sets the
 * Boolean state and persists it. Invoke casts the untyped shared fields back, so each
 * constructor's argument types must match its kind.
 */
package app.auth

import X.O_2
import X.Q_2
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Applier
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.text.TextStyle
import app.navigation.NavigationHost
import com.bratanex.wallet.MainActivity
import com.bratanex.wallet.data.PassRepo
import h0.G_2
import h0.e1_2
import h0.i1_2
import h0.q1_2
import h0.r1_2
import h0.y0_2

/**
 * Composable content with two bodies: the main surface inside the scaffold padding (kind 0) and
 * the settings card with the app lock and diagnostics switches (kind 1).
 */
class SettingsContent : (Any?, Any?, Any?) -> Unit {
    /**
     * Fixed by the constructor, 0 or 1. Invoke treats any nonzero value as the settings card.
     */
    val kind: Int

    /** The nav controller (kind 0) or the app lock state (kind 1). */
    val navControllerOrAppLock: Any?

    val repo: PassRepo

    /**
     * Kind 0 stores the MainActivity here and casts it back in invoke, which holds because that
     * constructor only accepts a MainActivity. Kind 1 uses it as the key for the diagnostics
     * callback and as the Context handed to Diag.
     */
    val context: Context

    /** The action callback (kind 0) or the diagnostics state (kind 1). */
    val onActionOrDiagnostics: Any?

    constructor(
        onAction: (String?) -> Unit,
        navController: NavigationHost,
        activity: MainActivity,
        repo: PassRepo,
    ) {
        this.kind = 0
        this.navControllerOrAppLock = navController
        this.repo = repo
        this.context = activity
        this.onActionOrDiagnostics = onAction
    }

    /**
     * Kind 1 stores MutableStates in the same fields that kind 0 uses for the nav controller and the
     * callback.
     */
    constructor(
        repo: PassRepo,
        appLockState: MutableState<Boolean>,
        context: Context,
        diagnosticsState: MutableState<Boolean>,
    ) {
        // Invoke will cast both shared fields to MutableState<Boolean>; passing the two states in
        // the other order would swap which row each one drives.
        this.kind = 1
        this.repo = repo
        this.navControllerOrAppLock = appLockState
        this.context = context
        this.onActionOrDiagnostics = diagnosticsState
    }

    /**
     * The arguments are cast per kind: padding, composer and changed flags for kind 0, while kind
     * 1 ignores the first and reads composer and flags. A wrong type throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (kind) {
            0 -> {
                val padding = first as PaddingValues
                val composer = second as k0.q_2
                val changed = (third as Number).toInt()
                // When bits 2 and 4 of changed are both clear, dirty gains 4 if
                // composer.g(padding) returns true and 2 otherwise. For example, changed 0 gives
                // dirty 4 or 2, while changed 18 already has bit 2 set and stays 18.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.g(padding)) 4 else 2) else changed
                // composer.S() runs instead of the content only when dirty masked with 0x13 is
                // exactly 18 and composer.D() returns true; dirty 18 qualifies, but dirty 4 or 2
                // never does.
                if ((dirty and 0x13) == 18 && composer.D()) {
                    composer.S()
                } else {
                    val modifier = androidx.compose.foundation.layout.a_2.c(w0.i.c, padding)
                    val activity = context as MainActivity
                    val onAction = onActionOrDiagnostics as (String?) -> Unit
                    val navController = navControllerOrAppLock as NavigationHost
                    // ScreenContent receives the same four values this instance was built with,
                    // cast back to their kind 0 types, and s0.f.b wraps it with the composer
                    // before e1_2.a is called.
                    e1_2.a(modifier, null, 0L, 0L, 0.0f, 0.0f, null,
                        s0.f.b(1870093601, ScreenContent(onAction, navController, activity, repo), composer),
                        composer, 12582912, 126)
                }
            }

            else -> {
                val composer = second as k0.q_2
                val changed = (third as Number).toInt()
                // Kind 1 has no dirty step. composer.S() replaces the whole card only when changed
                // masked with 0x11 is exactly 16 and composer.D() returns true; 16 qualifies, but
                // 17 or 0 does not.
                if ((changed and 0x11) == 16 && composer.D()) {
                    composer.S()
                } else {
                    // Outer column of the card.
                    val modifier = w0.i.c
                    val verticalArrangement = X.k_2.c
                    val horizontalAlignment = w0.a_2.Y
                    // verticalArrangement and horizontalAlignment are reused for both text
                    // columns, so editing them here changes all three columns.
                    val columnPolicy = X.s_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val columnHash = composer.P
                    val columnLocals: CompositionLocalMap = composer.n()
                    val columnModifier = w0.m_2.c(composer, modifier)
                    val nodeFactory = U0.j_2.b
                    // hasApplier is read once and rechecked before each of the five nodes. If
                    // composer.a is not an Applier, k0.d_2.D() runs and a NullPointerException is
                    // thrown before composer.b0 opens the outer column.
                    val hasApplier = composer.a is Applier<*>
                    if (!hasApplier) {
                        k0.d_2.D()
                        throw NullPointerException()
                    }
                    composer.b0()
                    // composer.O chooses between composer.m(nodeFactory) and composer.k0(). Every
                    // node in this branch repeats the same order: b0, this choice, then the
                    // policy, locals, key-hash and modifier setters.
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setPolicy = U0.j_2.e
                    k0.d_2.N(setPolicy, columnPolicy, composer)
                    val setLocals = U0.j_2.d
                    k0.d_2.N(setLocals, columnLocals, composer)
                    val setKeyHash = U0.j_2.f
                    // B.e_2.x runs only when composer.O is true or composer.N() differs from the
                    // hash read before the node was opened; each later node repeats this test with
                    // its own hash.
                    if (composer.O || composer.N() != columnHash) {
                        B.e_2.x(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = U0.j_2.c
                    k0.d_2.N(setModifier, columnModifier, composer)

                    // App lock row.
                    val fillWidth = androidx.compose.foundation.layout.c_2.a
                    val rowPadding = 16f
                    val rowModifier = androidx.compose.foundation.layout.a_2.d(fillWidth, rowPadding)
                    val verticalAlignment = w0.a_2.X
                    val horizontalArrangement = X.k_2.a
                    val rowPolicy: MeasurePolicy = O_2.a(horizontalArrangement, verticalAlignment, composer, 48)
                    val rowHash = composer.P
                    val rowLocals: CompositionLocalMap = composer.n()
                    val rowNodeModifier = w0.m_2.c(composer, rowModifier)
                    if (!hasApplier) {
                        k0.d_2.D()
                        throw NullPointerException()
                    }
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    k0.d_2.N(setPolicy, rowPolicy, composer)
                    k0.d_2.N(setLocals, rowLocals, composer)
                    if (composer.O || composer.N() != rowHash) {
                        B.e_2.x(rowHash, composer, rowHash, setKeyHash)
                    }
                    k0.d_2.N(setModifier, rowNodeModifier, composer)
                    val rowScope = Q_2.a
                    val textModifier = Q_2.a(rowScope, modifier)
                    val textPolicy = X.s_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val textHash = composer.P
                    val textLocals: CompositionLocalMap = composer.n()
                    val textNodeModifier = w0.m_2.c(composer, textModifier)
                    if (!hasApplier) {
                        k0.d_2.D()
                        throw NullPointerException()
                    }
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    k0.d_2.N(setPolicy, textPolicy, composer)
                    k0.d_2.N(setLocals, textLocals, composer)
                    if (composer.O || composer.N() != textHash) {
                        B.e_2.x(textHash, composer, textHash, setKeyHash)
                    }
                    k0.d_2.N(setModifier, textNodeModifier, composer)
                    val typographyLocal = r1_2.a
                    // Both text calls in a row read the typography local, using field j for the
                    // title and field l for the body, and the body also takes color s from the
                    // color scheme local.
                    val titleStyle: TextStyle = (composer.l(typographyLocal) as q1_2).j
                    i1_2.b("App lock", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 6, 0, 65534)
                    val bodyStyle: TextStyle = (composer.l(typographyLocal) as q1_2).l
                    val colorSchemeLocal = h0.I_2.a
                    i1_2.b("Require fingerprint, face or PIN to open Keystone.", null,
                        (composer.l(colorSchemeLocal) as G_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, bodyStyle, composer, 6, 0, 65530)
                    // The five composer.q(true) calls in this branch match the five nodes opened
                    // with composer.b0, and this one comes after both texts and before the toggle
                    // state is read.
                    composer.q(true)
                    val appLockState = navControllerOrAppLock as MutableState<Boolean>
                    val appLockChecked: Boolean = appLockState.value
                    // composer.X and composer.q(false) bracket the callback lookup. The
                    // composer.N() value is reused unless composer.i(repo) returns true or the
                    // slot equals k0.m_2.a, in which case a new ActionLambda(4, repo,
                    // appLockState) is stored with composer.h0.
                    composer.X(30836697)
                    val repoChanged = composer.i(repo)
                    var onAppLockChange = composer.N()
                    val empty = k0.m_2.a
                    if (repoChanged || onAppLockChange === empty) {
                        onAppLockChange = ActionLambda(4, repo, appLockState)
                        composer.h0(onAppLockChange)
                    }
                    composer.q(false)
                    // The unchecked cast holds when the slot contains the ActionLambda stored
                    // above, whose kind 4 branch casts its argument to Boolean, sets appLockState
                    // and calls repo.profiles.setAppLock.
                    androidx.compose.material3.a_2.a(appLockChecked, onAppLockChange as Function1<Boolean, Unit>,
                        null, null, false, null, null, composer, 0)
                    composer.q(true)
                    y0_2.e(null, 0.0f, 0L, composer, 0)

                    // Diagnostics row.
                    val diagRowModifier = androidx.compose.foundation.layout.a_2.d(fillWidth, rowPadding)
                    val diagRowPolicy: MeasurePolicy = O_2.a(horizontalArrangement, verticalAlignment, composer, 48)
                    val diagRowHash = composer.P
                    val diagRowLocals: CompositionLocalMap = composer.n()
                    val diagRowNodeModifier = w0.m_2.c(composer, diagRowModifier)
                    if (!hasApplier) {
                        k0.d_2.D()
                        throw NullPointerException()
                    }
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    k0.d_2.N(setPolicy, diagRowPolicy, composer)
                    k0.d_2.N(setLocals, diagRowLocals, composer)
                    if (composer.O || composer.N() != diagRowHash) {
                        B.e_2.x(diagRowHash, composer, diagRowHash, setKeyHash)
                    }
                    k0.d_2.N(setModifier, diagRowNodeModifier, composer)
                    val diagTextModifier = Q_2.a(rowScope, modifier)
                    val diagTextPolicy = X.s_2.a(verticalArrangement, horizontalAlignment, composer, 0)
                    val diagTextHash = composer.P
                    val diagTextLocals: CompositionLocalMap = composer.n()
                    val diagTextNodeModifier = w0.m_2.c(composer, diagTextModifier)
                    if (!hasApplier) {
                        k0.d_2.D()
                        throw NullPointerException()
                    }
                    composer.b0()
                    if (composer.O) {
                        composer.m(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    k0.d_2.N(setPolicy, diagTextPolicy, composer)
                    k0.d_2.N(setLocals, diagTextLocals, composer)
                    if (composer.O || composer.N() != diagTextHash) {
                        B.e_2.x(diagTextHash, composer, diagTextHash, setKeyHash)
                    }
                    k0.d_2.N(setModifier, diagTextNodeModifier, composer)
                    val diagTitleStyle: TextStyle = (composer.l(typographyLocal) as q1_2).j
                    i1_2.b("Share anonymous diagnostics", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, diagTitleStyle, composer, 6, 0, 65534)
                    val diagBodyStyle: TextStyle = (composer.l(typographyLocal) as q1_2).l
                    i1_2.b("Off by default. Sends only health signals (never your name or ID).", null,
                        (composer.l(colorSchemeLocal) as G_2).s, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, diagBodyStyle, composer, 6, 0, 65530)
                    composer.q(true)
                    val diagnosticsState = onActionOrDiagnostics as MutableState<Boolean>
                    val diagnosticsChecked: Boolean = diagnosticsState.value
                    composer.X(30860537)
                    // The diagnostics callback is keyed on context rather than repo. Kind 5 takes
                    // ActionLambda's last branch, which sets diagnosticsState and calls
                    // Diag.setEnabled with this context.
                    val contextChanged = composer.i(context)
                    var onDiagnosticsChange = composer.N()
                    if (contextChanged || onDiagnosticsChange === empty) {
                        onDiagnosticsChange = ActionLambda(5, context, diagnosticsState)
                        composer.h0(onDiagnosticsChange)
                    }
                    composer.q(false)
                    androidx.compose.material3.a_2.a(diagnosticsChecked,
                        onDiagnosticsChange as Function1<Boolean, Unit>, null, null, false, null, null, composer, 0)
                    composer.q(true)
                    // These two calls bring the count of composer.q(true) in this branch to five,
                    // one for each node opened.
                    composer.q(true)
                }
            }
        }
    }
}
