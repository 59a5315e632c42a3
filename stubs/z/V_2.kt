// Stand-in for R8's name of CameraX's SettableImageProxy, made from an image and its info: e(rect) is setCropRect.
package z

import android.graphics.Rect
import androidx.camera.core.ImageInfo
import androidx.camera.core.SettableImageProxy

class V_2(image: L_2, imageInfo: ImageInfo) {
    val proxy = SettableImageProxy(image.proxy, null, imageInfo)

    fun e(cropRect: Rect) = proxy.setCropRect(cropRect)
}
