package app.log

import logging.LogSink

object Logger {
  /**
   * Forwards each message to LogSink unchanged, with no formatting or filtering.
   */
  fun log(message: String) { LogSink.log(message) }
}
