/*
 * Runs one of two jobs chosen by taskId, reading its Any? constructor slots as different types for
 * each job. Job 0 waits for the camera provider, binds a preview and a barcode-scanning analysis
 * to the back camera for the lifecycle owner, and stores the bound result in a Compose state. Any
 * other taskId builds an image from the slots and passes it to a consumer, or passes a
 * cancellation to the completer. A slot whose type doesn't match the job throws
 * ClassCastException.
 */
package app.ciba

import android.graphics.Matrix
import android.graphics.Rect
import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.core.os.OperationCanceledException
import androidx.lifecycle.LifecycleOwner
import app.scan.ScanAnalyzer
import com.google.mlkit.vision.barcode.BarcodeScanner
import java.util.concurrent.Executor
import java.util.concurrent.Future

class AnalysisTask(
    private val future: Any?,
    private val executor: Any?,
    private val result: Any?,
    private val lifecycleOwner: Any?,
    private val target: Any?,
    private val source: Any?,
    private val callback: Any?,
    private val taskId: Int
) :
    Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (taskId) {
            0 -> {
                // get() blocks until the provider future is done. It sits outside the try, so its
                // failures are not logged here.
                val cameraProvider = (future as Future<*>).get() as ProcessCameraProvider
                val preview = Preview.Builder().build().also {
                    it.setSurfaceProvider((target as PreviewView).surfaceProvider)
                }

                // Keep-only-latest drops stale frames while the analyzer is still busy, so
                // scanning works on the newest frame.
                val imageAnalysis = ImageAnalysis.Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .build()
                val analyzer = ScanAnalyzer(1, source as BarcodeScanner, callback as ScanCallback)
                imageAnalysis.setAnalyzer(executor as Executor, analyzer)
                val cameraSelector = CameraSelector.Builder()
                    .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                    .build()
                try {
                    // Unbinding first releases use cases from any earlier binding. If binding
                    // fails, the state keeps its old value and the error is only logged.
                    cameraProvider.unbindAll()
                    (result as MutableState<Any?>).value = cameraProvider.bindToLifecycle(
                        lifecycleOwner as LifecycleOwner,
                        cameraSelector,
                        preview,
                        imageAnalysis
                    ).let { z.j_2(it) }
                } catch (e: Exception) {
                    Log.e("AnalysisTask", "Use case binding failed", e)
                }
            }

            else -> {
                val analyzer = future as z.A_2
                val image = executor as z.L_2
                val matrix = result as Matrix
                val outputImage = lifecycleOwner as z.L_2
                val cropRect = target as Rect
                val consumer = source as z.u_2
                val completer = callback as s1.i<Any?>

                // Without analyzer.f0, no image is built and the completer is passed an
                // OperationCanceledException instead of null.
                if (analyzer.f0) {
                    val imageInfo = image.o().b()
                    val timestamp = image.o().c()
                    val transformationInfo = if (analyzer.R) 0 else analyzer.O
                    val imageProxy = z.f(imageInfo, timestamp, transformationInfo, matrix)
                    val imageProxy2 = z.V_2(outputImage, imageProxy)
                    // An empty Rect, with zero width or height, leaves the image uncropped.
                    if (!cropRect.isEmpty) {
                        imageProxy2.e(cropRect)
                    }
                    consumer.b(imageProxy2)
                    completer.a(null)
                } else {
                    completer.b(OperationCanceledException("ImageAnalysis is detached"))
                }
            }
        }
    }
}
