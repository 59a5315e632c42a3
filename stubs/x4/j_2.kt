// Stand-in for R8's name of OkHttp's RealCall, as Diag uses it: e() executes the call.
package x4

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class j_2(client: OkHttpClient, request: Request) {
    private val call = client.newCall(request)

    fun e(): Response = call.execute()
}
