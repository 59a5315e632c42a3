// Stand-in for R8's name of OkHttp's MediaType companion, as Diag calls it: a(String) parses a media type.
package t4

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

object u_2 {
    fun a(value: String): MediaType = value.toMediaType()
}
