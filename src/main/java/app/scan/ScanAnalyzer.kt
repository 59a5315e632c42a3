package app.scan

import androidx.annotation.OptIn
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import app.ciba.LambdaAdapter
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage

/**
 * Hands each camera frame to the barcode scanner. The barcodes found go to LambdaAdapter's case 0, which
 * passes the first link, or else the first code with text, to onScanned. kind is the id the app passes for
 * this class (1); it selects nothing here.
 */
class ScanAnalyzer(
    private val kind: Int,
    private val scanner: BarcodeScanner,
    private val onScanned: (String) -> Unit,
) : ImageAnalysis.Analyzer {

    @OptIn(markerClass = [ExperimentalGetImage::class])
    override fun analyze(imageProxy: ImageProxy) {
        val image = imageProxy.image
        if (image == null) {
            imageProxy.close()
            return
        }
        val input = InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)
        // The frame is closed once the scan ends, found or not, so CameraX can deliver the next one.
        scanner.process(input)
            .addOnSuccessListener { barcodes -> LambdaAdapter(onScanned, 0).invoke(barcodes.map { A3.a_2(it) }) }
            .addOnCompleteListener { imageProxy.close() }
    }
}
