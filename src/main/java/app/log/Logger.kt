package app.log

import okhttp3.internal.platform.Platform

object Logger {
  /**
   * Forwards each message to OkHttp's platform log unchanged, with no formatting or filtering.
   */
  fun log(message: String) { Platform.get().log(message, Platform.INFO, null) }
}
