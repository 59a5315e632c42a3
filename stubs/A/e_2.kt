// Stand-in for R8's name of OkHttp's Request.Builder, as Diag uses it: w = url, o = method, f = build.
package A

import okhttp3.Request
import okhttp3.RequestBody

class e_2(@Suppress("UNUSED_PARAMETER") kind: Int) {
    private val builder = Request.Builder()

    fun w(url: String) {
        builder.url(url)
    }

    fun o(method: String, body: RequestBody?) {
        builder.method(method, body)
    }

    fun f(): Request = builder.build()
}
