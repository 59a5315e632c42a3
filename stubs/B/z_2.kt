// Stand-in for R8's name of CameraX's CaptureConfig.Builder, used as the app uses it: a the surfaces, c the
// template type, c(options) addImplementationOptions, d() build.
package B

import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config

class z_2 {
    private val builder = CaptureConfig.Builder()
    @JvmField val a: MutableCollection<H_2> = ArrayList()
    @JvmField var c: Int = CaptureConfig.TEMPLATE_TYPE_NONE

    fun c(options: Config) {
        builder.addImplementationOptions(options)
    }

    fun d(): A_2 {
        builder.setTemplateType(c)
        a.forEach { builder.addSurface(it.surface) }
        return A_2(builder.build())
    }
}
