package app.identity

import java.io.IOException
import java.net.Socket
import okio.BufferedSink
import okio.BufferedSource
import okio.Sink
import okio.Source
import okio.buffer

/** Wraps this source in a [BufferedSource]. */
fun Source.source(): BufferedSource {
	return buffer()
}

/** Wraps this sink in a [BufferedSink]. */
fun Sink.sink(): BufferedSink {
	return buffer()
}

/**
 * Returns a [Sink] that writes to this [Socket].
 *
 * This method uses [Socket.getOutputStream] to access the stream.
 */
@Throws(IOException::class)
fun Socket.sink(): Sink {
	// The sink wrapper and the returned sink share this one timeout object.
	val timeout = H4.y_2(this)
	val sink = H4.q_2(getOutputStream(), timeout)
	return timeout.sink(sink)
}

/**
 * Returns a [Source] that reads from this [Socket].
 *
 * This method uses [Socket.getInputStream] to access the stream.
 */
@Throws(IOException::class)
fun Socket.source(): Source {
	// The stream wrapper and the returned source share this one timeout object.
	val timeout = H4.y_2(this)
	val source = H4.d_2(getInputStream(), timeout)
	return timeout.source(source)
}

/**
 * True if this [AssertionError] has a cause and its message mentions "getsockname failed".
 */
fun AssertionError.isGetsockNameError(): Boolean {
	// Needs both a cause and the text; a null message yields false.
	return cause != null && message?.contains("getsockname failed") == true
}
