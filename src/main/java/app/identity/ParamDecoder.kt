package app.identity

import android.util.Base64
import org.json.JSONArray

/**
 * Decoder for `~`-separated parameter segments.
 *
 * Every segment after the first is base64url-coded JSON of the form `[_, "key", value]`.
 * [decodeParams] parses those segments into a `key -> value` map.
 */
object ParamDecoder {

    fun decodeParams(vc: String): LinkedHashMap<String, Any> {
        val map = LinkedHashMap<String, Any>()
        val sri = vc.split("~")
        // Index 0 is never parsed; only segments after the first `~` carry parameters.
        for (i in 1 until sri.size) {
            val part = sri[i]
            if (part.isEmpty()) continue
            try {
                val decoded = Base64.decode(part, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
                val arr = JSONArray(String(decoded, Charsets.UTF_8))
                if (arr.length() >= 3) {
                    // Arrays shorter than three are dropped; a repeated key keeps the later value
                    // but its first position.
                    map[arr.getString(1)] = arr.get(2)
                }
            } catch (_: Throwable) {
                // skip malformed segments
            }
        }
        return map
    }
}
