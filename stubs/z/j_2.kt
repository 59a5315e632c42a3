// Stand-in for R8's name of CameraX's Camera, as the app keeps it in a state: a() is getCameraControl().
package z

import androidx.camera.core.Camera

class j_2(private val camera: Camera) {
    fun a(): B.r_2 = B.r_2(camera.cameraControl)
}
