/*
 * Renders one of two screens for a navigation destination: kind 0 calls
 * WalletScreens.requestsScreen and any other kind calls sessionsScreen, each with the repository,
 * activity and callback. The scope, entry and changed arguments are not used.
 */
package app.auth

import androidx.compose.animation.AnimatedContentScope
import app.identity.WalletScreens
import com.bratanex.wallet.MainActivity
import com.bratanex.wallet.data.PassRepo

/**
 * Destination content without the nav controller; `kind` selects the screen.
 */
class ComposableRoute(
    val repo: PassRepo,
    val activity: MainActivity,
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
            0 -> WalletScreens.requestsScreen(repo, activity, onDone, composer, 0)
            else -> WalletScreens.sessionsScreen(repo, activity, onDone, composer, 0)
        }
    }
}
