// Stand-in for R8's name of CameraX's ImmutableImageInfo.create; the flash state the app does not pass is the
// library's default, unknown.
package z

import android.graphics.Matrix
import androidx.camera.core.FlashState
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.impl.TagBundle

fun f(tagBundle: TagBundle, timestamp: Long, rotationDegrees: Int, matrix: Matrix): ImageInfo =
    ImmutableImageInfo.create(tagBundle, timestamp, rotationDegrees, matrix, FlashState.UNKNOWN)
