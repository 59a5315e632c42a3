// Stand-in for R8's name of CameraX's CameraControl: r(on) is enableTorch(on).
package B

import androidx.camera.core.CameraControl

class r_2(private val control: CameraControl) {
    fun r(on: Boolean) {
        control.enableTorch(on)
    }
}
