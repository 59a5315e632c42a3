// Stand-in for R8's name of navigation's NavBackStackEntry (final in the library, so this wraps one): U is its
// lifecycle, whose f(observer) is removeObserver(observer).
package Z1

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavBackStackEntry

class i(val entry: NavBackStackEntry) {
    @JvmField val U = Registry(entry.lifecycle)

    class Registry(private val lifecycle: Lifecycle) {
        fun f(observer: LifecycleObserver) {
            lifecycle.removeObserver(observer)
        }
    }
}
