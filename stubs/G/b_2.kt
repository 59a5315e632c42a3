// Stand-in for R8's name of camera-core's DeviceQuirks: a is its quirk list (here this holder), a.j(quirk) is
// get(quirk).
package G

import androidx.camera.core.impl.Quirk
import androidx.camera.core.internal.compat.quirk.DeviceQuirks

object b_2 {
    @JvmField val a = this

    fun <T : Quirk> j(quirk: Class<T>): T? = DeviceQuirks.get(quirk)
}
