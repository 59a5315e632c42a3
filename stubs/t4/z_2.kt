// Stand-in for R8's name of the OkHttpClient(Builder) constructor, as Diag calls it.
package t4

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

fun z_2(builder: y_2): OkHttpClient =
    OkHttpClient.Builder().callTimeout(builder.r.toLong(), TimeUnit.MILLISECONDS).build()
