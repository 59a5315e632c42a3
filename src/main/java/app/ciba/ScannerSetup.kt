/*
 * Connects the camera scanner to link handling. It builds one handler on the shared flag, gets a
 * barcode scanning client and the camera provider future, then registers a task that runs on the
 * main thread once the provider is ready. invoke only registers that listener and returns, so
 * camera binding happens later in that task rather than during the suspend call.
 */
package app.ciba

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.google.mlkit.vision.barcode.BarcodeScanning
import java.util.concurrent.ExecutorService

internal class ScannerSetup(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    private val executor: ExecutorService,
    private val scanState: MutableState<z.j_2?>,
    private val onVpToken: ((String) -> Unit)?,
    private val onLoginToken: (String) -> Unit,
    private val stateHolder: MutableState<Boolean>,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Because stateHolder is shared, the first accepted link of either kind stops all further
        // handling.
        val handler = DeepLinkHandler(
            onVpToken = onVpToken,
            onLoginToken = onLoginToken,
            consumedState = stateHolder,
        )
        val scanner = BarcodeScanning.getClient()
        // getInstance returns a future, and the provider cannot be used until that future
        // completes, hence the listener below.
        val cameraProviderFuture = ProcessCameraProvider.getInstance(context)
        // Binds the camera and the scanner once the provider is ready.
        cameraProviderFuture.addListener(
            AnalysisTask(
                cameraProviderFuture,
                executor,
                scanState,
                lifecycleOwner,
                previewView,
                scanner,
                handler,
                0,
            ),
            ContextCompat.getMainExecutor(context),
        )
    }
}
