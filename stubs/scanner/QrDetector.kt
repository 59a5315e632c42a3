// Stand-in for ML Kit's barcode detector: decodes the QR code in a camera frame's
// luminance plane with zxing and hands it back as ML Kit's Barcode. Only process(InputImage) is used by the app.
package scanner

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.media.Image
import com.google.android.gms.common.Feature
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.odml.image.MlImage
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.interfaces.Detector
import com.google.zxing.BinaryBitmap
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.nio.ByteBuffer

class QrDetector : BarcodeScanner {
    override fun process(image: InputImage): Task<List<Barcode>> {
        // Unlike ML Kit, the task comes back already complete, rotation is ignored and only QR
        // codes are read, and an InputImage made from a bitmap has no planes, so it throws here.
        val y = image.planes!![0]
        val bytes = ByteArray(y.buffer.remaining()).also { y.buffer.duplicate().get(it) }
        val source = PlanarYUVLuminanceSource(bytes, y.rowStride, image.height, 0, 0, image.width, image.height, false)
        return Tasks.forResult(
            try {
                listOf(Barcode(Found(QRCodeReader().decode(BinaryBitmap(HybridBinarizer(source))).text.also { read = it })))
            } catch (e: NotFoundException) {
                emptyList()
            }
        )
    }

    override fun close() {}

    companion object {
        /** The text of the last code decoded (the run harness waits for it). */
        @Volatile var read: String? = null
    }

    override fun getDetectorType() = Detector.TYPE_BARCODE_SCANNING
    override fun getOptionalFeatures(): Array<Feature> = emptyArray()
    override fun process(image: MlImage): Task<List<Barcode>> = throw UnsupportedOperationException()
    override fun process(bitmap: Bitmap, rotation: Int): Task<List<Barcode>> = throw UnsupportedOperationException()
    override fun process(image: Image, rotation: Int): Task<List<Barcode>> = throw UnsupportedOperationException()
    override fun process(image: Image, rotation: Int, matrix: Matrix): Task<List<Barcode>> = throw UnsupportedOperationException()
    override fun process(buffer: ByteBuffer, width: Int, height: Int, rotation: Int, format: Int): Task<List<Barcode>> =
        throw UnsupportedOperationException()

    /** A decoded QR code: its text, typed as ML Kit types it (a URL or plain text). */
    private class Found(private val text: String) : BarcodeSource {
        override fun getFormat() = Barcode.FORMAT_QR_CODE
        // Only a URL or plain text is told apart, and getUrl stays null even for a URL, where ML
        // Kit fills in the typed value.
        override fun getValueType() = if (text.matches(Regex("^[a-zA-Z][a-zA-Z0-9+.-]*://.*"))) Barcode.TYPE_URL else Barcode.TYPE_TEXT
        override fun getRawValue() = text
        override fun getDisplayValue() = text
        override fun getRawBytes() = text.toByteArray()
        override fun getBoundingBox(): Rect? = null
        override fun getCornerPoints(): Array<Point>? = null
        override fun getCalendarEvent() = null
        override fun getContactInfo() = null
        override fun getDriverLicense() = null
        override fun getEmail() = null
        override fun getGeoPoint() = null
        override fun getPhone() = null
        override fun getSms() = null
        override fun getUrl() = null
        override fun getWifi() = null
    }
}
