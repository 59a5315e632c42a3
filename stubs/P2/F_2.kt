// Stand-in for R8's name of OkHttp's RequestBody companion, as Diag calls it: a(text, type) makes a body.
package P2

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object F_2 {
    fun a(content: String, contentType: MediaType?): RequestBody = content.toRequestBody(contentType)
}
