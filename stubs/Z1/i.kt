// Stands for androidx.navigation.NavBackStackEntry under its R8 name (final in the library, so this
// wraps one): O is its destination, U its lifecycle, whose f(observer) is removeObserver(observer).
package Z1

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavBackStackEntry

open class i(@JvmField val real: NavBackStackEntry) {
    val O: z_2 get() = app.navigation.Destination(real.destination)

    @JvmField val U = Registry(real.lifecycle)

    class Registry(private val lifecycle: Lifecycle) {
        fun f(observer: LifecycleObserver) {
            lifecycle.removeObserver(observer)
        }
    }
}
