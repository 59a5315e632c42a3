// Stand-in for R8's name of CameraX's ImageAnalysis.Analyzer: b(image) is analyze(image).
package z

import androidx.camera.core.ImageAnalysis

class u_2(private val analyzer: ImageAnalysis.Analyzer) {
    fun b(image: V_2) = analyzer.analyze(image.proxy)
}
