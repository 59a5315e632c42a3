/*
 * Renders one of four screens for a navigation destination by passing the repository, activity,
 * nav controller and callback to a WalletScreens call chosen by kind. Kinds 0, 1 and 2 select the
 * first three calls in order, and any other value falls to presentScreen. The scope, entry and
 * changed arguments go unused.
 */
package app.auth

import androidx.compose.animation.AnimatedContentScope
import app.identity.WalletScreens
import app.navigation.NavigationHost
import com.bratanex.wallet.MainActivity
import com.bratanex.wallet.data.PassRepo

/**
 * Destination content that also needs the nav controller; `kind` selects the screen.
 */
class ComposableScreen(
    val repo: PassRepo,
    val activity: MainActivity,
    val navController: NavigationHost,
    val onDone: (String?) -> Unit,
    val kind: Int,
) : (AnimatedContentScope, Z1.i, k0.q_2, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        it: Z1.i,
        composer: k0.q_2,
        changed: Int,
    ) {
        when (kind) {
            0 -> WalletScreens.identityScreen(repo, activity, navController, onDone, composer, 0)
            1 -> WalletScreens.approveScreen(repo, activity, navController, onDone, composer, 0)
            2 -> WalletScreens.digilockerScreen(repo, activity, navController, onDone, composer, 0)
            else -> WalletScreens.presentScreen(repo, activity, navController, onDone, composer, 0)
        }
    }
}
