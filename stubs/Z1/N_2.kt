// Stands for androidx.navigation.PopUpToBuilder under its R8 name: the real builder with the R8
// names a (inclusive) and b (saveState).
package Z1

import androidx.navigation.PopUpToBuilder

class N_2(@JvmField val real: PopUpToBuilder) {
    var a: Boolean
        get() = real.inclusive
        set(value) { real.inclusive = value }
    var b: Boolean
        get() = real.saveState
        set(value) { real.saveState = value }
}
