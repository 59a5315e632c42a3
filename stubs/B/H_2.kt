// Stand-in for R8's name of CameraX's DeferrableSurface, whose field the app reads: j is its container class.
package B

import androidx.camera.core.impl.DeferrableSurface

class H_2(val surface: DeferrableSurface) {
    @JvmField val j: Class<*>? = surface.containerClass
}
