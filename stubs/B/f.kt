// Stand-in for R8's name of CameraX's SessionConfig.OutputConfig, whose field the app reads: a is its surface.
package B

import androidx.camera.core.impl.SessionConfig

class f(config: SessionConfig.OutputConfig) {
    @JvmField val a = H_2(config.surface)
}
