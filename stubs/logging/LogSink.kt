// Stand-in for OkHttp's platform log, the sink of HttpLoggingInterceptor.Logger.DEFAULT, under the app's facade
// name: log(message) is Platform.get().log(message, INFO).
package logging

import okhttp3.internal.platform.Platform

object LogSink {
    fun log(message: String) {
        Platform.get().log(message, Platform.INFO, null)
    }
}
