package com.bratanex.wallet

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.params.StreamConfiguration
import android.hardware.camera2.params.StreamConfigurationDuration
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Looper
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowCameraManager
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.time.Duration
import scanner.CameraStandIn
import scanner.QrDetector

/**
 * The phone's camera, the host's part of a run: a back camera with a torch on Robolectric's camera service, CameraX
 * configured with the camera stand-in's frames, the permission dialog's answers and pictures held in front of it.
 */
class CameraDevice(private val app: Application) : AutoCloseable {
    init {
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        Shadow.extract<ShadowCameraCharacteristics>(characteristics).apply {
            set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK)
            set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED)
            set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
            set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
            // YUV, private (preview) and JPEG streams at 320x240 and 640x480, 30 frames a second
            val streams = listOf(0x23, 0x22, 0x21).flatMap { f -> listOf(320 to 240, 640 to 480).map { (w, h) -> Triple(f, w, h) } }
            set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMap(
                streams.map { (f, w, h) -> StreamConfiguration(f, w, h, false) }.toTypedArray(),
                streams.map { (f, w, h) -> StreamConfigurationDuration(f, w, h, 33_333_333L) }.toTypedArray(),
                streams.map { (f, w, h) -> StreamConfigurationDuration(f, w, h, 0L) }.toTypedArray(),
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, true))
        }
        Shadow.extract<ShadowCameraManager>(app.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
        ProcessCameraProvider.configureInstance(CameraStandIn.config())
        CameraStandIn.show(null)
        // What ML Kit's start-up provider does in the built app (its manifest entry is merged there, not here).
        MlKitContext.initializeIfNeeded(app, listOf(CommonComponentRegistrar()))
    }

    /** Answers the permission dialog the activity opened last, as the system hands the answer back. */
    fun answer(activity: Activity, allow: Boolean) {
        val request = shadowOf(activity).lastRequestedPermission ?: error("No permission was asked for")
        val permissions = request.requestedPermissions
        if (allow) shadowOf(app).grantPermissions(*permissions) else shadowOf(app).denyPermissions(*permissions)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        val answer = Intent(PackageManager.ACTION_REQUEST_PERMISSIONS)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(permissions.size) { result })
        ReflectionHelpers.callInstanceMethod<Unit>(activity, "dispatchRequestPermissionsResult",
            ClassParameter.from(Int::class.javaPrimitiveType, request.requestCode), ClassParameter.from(Intent::class.java, answer))
    }

    /** Holds a QR code of [text] in front of the camera until the detector has read it (at most 10 s). */
    fun show(text: String) {
        val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0)
        val pixels = IntArray(code.width * code.height) { if (code[it % code.width, it / code.width]) 0xff000000.toInt() else -1 }
        QrDetector.read = null
        CameraStandIn.show(Bitmap.createBitmap(pixels, code.width, code.height, Bitmap.Config.ARGB_8888))
        repeat(100) {
            if (QrDetector.read == text) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    /** The torch state the bound back camera reports: on, off, or none while no camera is bound. */
    fun torch(): String {
        val provider = ProcessCameraProvider.getInstance(app).takeIf { it.isDone }?.get() ?: return "none"
        val camera = provider.availableCameraInfos.firstOrNull { it.lensFacing == CameraSelector.LENS_FACING_BACK } ?: return "none"
        return if (camera.torchState.value == 1) "on" else "off"
    }

    override fun close() {
        val done = ProcessCameraProvider.shutdown()
        while (!done.isDone) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }
}
