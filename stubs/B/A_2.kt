// Stand-in for R8's name of CameraX's CaptureConfig, whose fields the app reads: a surfaces, b implementation
// options, c template type.
package B

import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.Config

class A_2(config: CaptureConfig) {
    @JvmField val a: List<H_2> = config.surfaces.map(::H_2)
    @JvmField val b: Config = config.implementationOptions
    @JvmField val c: Int = config.templateType
}
