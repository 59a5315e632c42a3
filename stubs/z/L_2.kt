// Stand-in for R8's name of CameraX's ImageProxy: o() is getImageInfo() (here this wrapper), whose b() is
// getTagBundle() and c() getTimestamp().
package z

import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle

class L_2(val proxy: ImageProxy) {
    fun o(): L_2 = this

    fun b(): TagBundle = proxy.imageInfo.tagBundle

    fun c(): Long = proxy.imageInfo.timestamp
}
