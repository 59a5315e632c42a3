// Stand-in for R8's name of camera2's DeviceQuirks: a is its quirk list (here this holder), a.j(quirk) is get(quirk).
package v

import androidx.camera.camera2.internal.compat.quirk.DeviceQuirks
import androidx.camera.core.impl.Quirk

object j_2 {
    @JvmField val a = this

    fun <T : Quirk> j(quirk: Class<T>): T? = DeviceQuirks.get(quirk)
}
