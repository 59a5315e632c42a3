// Stand-in for R8's name of OkHttp's checkDuration: b(duration, unit) is the duration in ms.
package u4

import java.util.concurrent.TimeUnit
import okhttp3.internal.checkDuration

object c_2 {
    fun b(duration: Long, unit: TimeUnit): Int = checkDuration("timeout", duration, unit)
}
