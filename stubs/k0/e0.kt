// Stands for ParcelableSnapshotMutableIntState under its R8 name (k0.e0): the real MutableIntState
// with the R8 names of getIntValue (f) and setIntValue (h).
package k0

import androidx.compose.runtime.MutableIntState

class e0(private val real: MutableIntState) : MutableIntState by real {
    fun f(): Int = real.intValue
    fun h(value: Int) {
        real.intValue = value
    }
}
