// Stand-in for R8's name of CameraX's MutableOptionsBundle: b() is create(), g(option, value) insertOption.
package B

import androidx.camera.core.impl.Config
import androidx.camera.core.impl.MutableOptionsBundle

class a0_2 private constructor(val bundle: MutableOptionsBundle) {
    fun <T> g(option: Config.Option<T>, value: T) {
        bundle.insertOption(option, value)
    }

    companion object {
        @JvmStatic
        fun b(): a0_2 = a0_2(MutableOptionsBundle.create())
    }
}
