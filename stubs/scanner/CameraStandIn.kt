// Stand-in for the phone's camera sensor: CameraX binds for real (Camera2 over the host's
// camera device), and image analysis reads its frames from here: each frame shows the picture held in front of the
// camera (show) on a white background, as a YUV_420_888 image, ten frames a second.
package scanner

import android.graphics.Bitmap
import android.graphics.Rect
import android.media.Image
import android.media.ImageReader
import android.view.Surface
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageReaderProxyProvider
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.ImageReaderProxy
import androidx.camera.core.impl.MutableOptionsBundle
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.UseCaseConfigFactory
import androidx.camera.core.impl.utils.ExifData
import java.nio.ByteBuffer
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object CameraStandIn {
    @Volatile private var picture: Bitmap? = null
    private val readers = CopyOnWriteArrayList<FrameReader>()

    init {
        Executors.newSingleThreadScheduledExecutor { Thread(it, "camera stand-in").apply { isDaemon = true } }
            .scheduleAtFixedRate({ readers.forEach { it.deliver() } }, 100, 100, TimeUnit.MILLISECONDS)
    }

    /** Camera2's CameraX configuration, whose image analysis reads the frames of this camera. */
    fun config(): CameraXConfig {
        val camera2 = Camera2Config.defaultConfig()
        val defaults = camera2.getUseCaseConfigFactoryProvider(null)!!
        return CameraXConfig.Builder.fromConfig(camera2).setUseCaseConfigFactoryProvider { context ->
            val real = defaults.newInstance(context)
            UseCaseConfigFactory { type, mode ->
                val config = real.getConfig(type, mode)
                if (type != UseCaseConfigFactory.CaptureType.IMAGE_ANALYSIS || config == null) config
                else MutableOptionsBundle.from(config).apply {
                    // The usage flags given to the provider are ignored, and frames are always
                    // YUV_420_888 whatever format is asked for, where a real ImageReader makes
                    // images of the requested format.
                    insertOption(ImageAnalysisConfig.OPTION_IMAGE_READER_PROXY_PROVIDER,
                        ImageReaderProxyProvider { width, height, format, depth, _ -> FrameReader(width, height, format, depth) })
                }
            }
        }.build()
    }

    /** Holds [picture] in front of the camera (null: nothing); the open analysis streams get frames of it. */
    fun show(picture: Bitmap?) {
        this.picture = picture
    }

    /** One analysis stream: the camera session writes to [getSurface]; frames of the picture queue here. */
    private class FrameReader(private val width: Int, private val height: Int, private val format: Int, private val depth: Int) :
        ImageReaderProxy {
        private val surface = ImageReader.newInstance(width, height, format, depth)
        private val frames = ArrayDeque<ImageProxy>()
        @Volatile private var listener: Pair<ImageReaderProxy.OnImageAvailableListener, Executor>? = null

        init {
            readers.add(this)
        }

        fun deliver() {
            val shown = picture ?: return
            val (onImage, executor) = listener ?: return
            synchronized(frames) {
                // Only the queue is capped, by dropping its oldest frame. Acquired frames are not
                // counted against depth, since Frame.close does nothing, so acquiring never
                // throws, unlike a real ImageReader once maxImages images are held open.
                if (frames.size == depth) frames.removeFirst()
                frames.add(Frame(width, height, luminance(shown)))
            }
            executor.execute { onImage.onImageAvailable(this) }
        }

        /** The picture fitted into the middle of the frame, one brightness byte a pixel. */
        private fun luminance(shown: Bitmap): ByteArray {
            val pixels = IntArray(shown.width * shown.height).also { shown.getPixels(it, 0, shown.width, 0, 0, shown.width, shown.height) }
            val scale = minOf(width, height) * 0.8 / maxOf(shown.width, shown.height)
            val left = (width - shown.width * scale) / 2
            val top = (height - shown.height * scale) / 2
            return ByteArray(width * height) { i ->
                val x = ((i % width - left) / scale).toInt()
                val y = ((i / width - top) / scale).toInt()
                if (i % width < left || i / width < top || x >= shown.width || y >= shown.height) -1
                else pixels[y * shown.width + x].let { ((it shr 16 and 255) * 299 + (it shr 8 and 255) * 587 + (it and 255) * 114) / 1000 }.toByte()
            }
        }

        override fun acquireLatestImage(): ImageProxy? = synchronized(frames) { frames.lastOrNull().also { frames.clear() } }
        override fun acquireNextImage(): ImageProxy? = synchronized(frames) { frames.removeFirstOrNull() }
        override fun close() {
            readers.remove(this)
            surface.close()
        }
        override fun getHeight() = height
        override fun getWidth() = width
        override fun getImageFormat() = format
        override fun getMaxImages() = depth
        override fun getSurface(): Surface = surface.surface
        override fun setOnImageAvailableListener(listener: ImageReaderProxy.OnImageAvailableListener, executor: Executor) {
            this.listener = listener to executor
        }
        override fun clearOnImageAvailableListener() {
            listener = null
        }
    }

    /** A YUV_420_888 frame: the luminance plane, and flat (grey) colour planes. */
    private class Frame(private val frameWidth: Int, private val frameHeight: Int, y: ByteArray) : ImageProxy {
        private val time = System.nanoTime()
        private var crop = Rect(0, 0, frameWidth, frameHeight)
        private val colour = ByteArray(frameWidth * frameHeight / 4) { -128 }
        private val yuv = listOf(Plane(y, frameWidth), Plane(colour, frameWidth / 2), Plane(colour, frameWidth / 2))
        private val image = object : Image() {
            override fun getFormat(): Int = android.graphics.ImageFormat.YUV_420_888
            override fun getWidth(): Int = frameWidth
            override fun getHeight(): Int = frameHeight
            override fun getTimestamp(): Long = time
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes(): Array<Image.Plane> = yuv.map { p ->
                object : Image.Plane() {
                    override fun getRowStride() = p.rowStride
                    override fun getPixelStride() = 1
                    override fun getBuffer(): ByteBuffer = p.buffer
                }
            }.toTypedArray()
            override fun close() = this@Frame.close()
        }

        /**
         * Closing frees nothing and tells no one, unlike AndroidImageProxy, which closes its
         * underlying Image.
         */
        override fun close() {}
        override fun getCropRect() = crop
        override fun setCropRect(rect: Rect?) {
            crop = rect ?: Rect(0, 0, frameWidth, frameHeight)
        }
        override fun getFormat() = android.graphics.ImageFormat.YUV_420_888
        override fun getHeight() = frameHeight
        override fun getWidth() = frameWidth
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = yuv.toTypedArray()
        override fun getImage(): Image = image
        /**
         * The rotation is always 0, the tag bundle is empty and no Exif data is added, whatever
         * the device orientation or capture request.
         */
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = time
            override fun getRotationDegrees() = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
    }

    private class Plane(bytes: ByteArray, private val stride: Int) : ImageProxy.PlaneProxy {
        private val data = ByteBuffer.wrap(bytes)
        override fun getRowStride() = stride
        override fun getPixelStride() = 1
        override fun getBuffer(): ByteBuffer = data.duplicate()
    }
}
