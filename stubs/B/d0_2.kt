// Stand-in for R8's name of CameraX's OptionsBundle: a(options) is OptionsBundle.from(options).
package B

import androidx.camera.core.impl.OptionsBundle

object d0_2 {
    @JvmStatic
    fun a(options: a0_2): OptionsBundle = OptionsBundle.from(options.bundle)
}
