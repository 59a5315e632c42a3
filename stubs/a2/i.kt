// Stand-in for R8's name of navigation-compose's ComposeNavigator (wrapping one): b() is its NavigatorState, whose
// b(entry) is markTransitionComplete(entry), handed on through the navigator's public onTransitionComplete(entry).
package a2

import androidx.navigation.compose.ComposeNavigator

class i(private val navigator: ComposeNavigator) {
    private val state = State()

    fun b(): State = state

    inner class State {
        fun b(entry: Z1.i) {
            navigator.onTransitionComplete(entry.real)
        }
    }
}
