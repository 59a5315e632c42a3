/*
 * Runs as a DisposableEffect body. When it enters composition it saves the hosting activity's
 * status bar colour and applies the given colour; its onDispose puts the saved colour back. If the
 * view's context is not an Activity, both steps do nothing.
 */
package app.ciba

import android.app.Activity
import android.view.View
import android.view.Window
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** Tints the status bar with the given colour; disposing restores the previous colour. */
class StatusBarColorEffect(private val view: View, private val color: Color) :
    Function1<DisposableEffectScope, DisposableEffectResult> {
    override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val window: Window? = (view.context as? Activity)?.window
        val previous: Int? = window?.statusBarColor
        window?.statusBarColor = color.toArgb()
        return scope.onDispose {
            if (window != null && previous != null) {
                window.statusBarColor = previous
            }
        }
    }
}
