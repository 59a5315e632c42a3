// Stands for the R8-merged holder of Compose runtime top-level functions (k0.d_2): mutableStateOf,
// mutableIntStateOf, invalidApplier, Updater.set and updateChangedFlags.
package k0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

object d_2 {
    @JvmStatic
    fun H(value: Any?): MutableState<Any?> = mutableStateOf(value)

    @JvmStatic
    fun F(value: Int): e0 = e0(mutableIntStateOf(value))

    /** ComposablesKt.invalidApplier: always throws. */
    @JvmStatic
    fun D(): Nothing = error("Invalid applier")

    @JvmStatic
    fun <T, V> N(setter: (T, V) -> Unit, value: V, composer: Composer) {
        Updater<T>(q_2.unwrap(composer)).set(value, setter)
    }

    /** RecomposeScopeImplKt.updateChangedFlags. */
    @JvmStatic
    fun S(flags: Int): Int {
        val lowBits = flags and 0x49249249
        val highBits = flags and -0x6db6db6e
        return flags and -0x36db6db7 or (lowBits or (highBits shr 1)) or (lowBits shl 1 and highBits)
    }
}
