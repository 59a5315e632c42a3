// Stand-in for R8's name of camera2's Camera2ImplConfig: a Config handing on to Camera2ImplConfig(config) (kind is
// R8's merge id); H(key) is createCaptureRequestOption(key).
package r

import android.hardware.camera2.CaptureRequest
import androidx.camera.camera2.impl.Camera2ImplConfig
import androidx.camera.core.impl.Config
import androidx.camera.core.impl.ReadableConfig

class a_2(config: Config, @Suppress("UNUSED_PARAMETER") kind: Int) : ReadableConfig {
    private val options = Camera2ImplConfig(config)

    override fun getConfig(): Config = options.config

    companion object {
        @JvmStatic
        fun H(key: CaptureRequest.Key<*>): Config.Option<Any> = Camera2ImplConfig.createCaptureRequestOption(key)
    }
}
