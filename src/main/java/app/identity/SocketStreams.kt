package app.identity

import java.io.IOException
import java.net.Socket

/** Wraps this source in a [H4.t_2]. */
fun H4.z_2.source(): H4.t_2 {
	return H4.t_2(this)
}

/** Wraps this sink in a [H4.s_2]. */
fun H4.x.sink(): H4.s_2 {
	return H4.s_2(this)
}

/**
 * Returns a [H4.c_2] that writes to this [Socket].
 *
 * This method uses [Socket.getOutputStream] to access the stream.
 */
@Throws(IOException::class)
fun Socket.sink(): H4.c_2 {
	// The sink wrapper and the returned sink share this one timeout object.
	val timeout = H4.y_2(this)
	val sink = H4.q_2(getOutputStream(), timeout)
	return H4.c_2(timeout, sink)
}

/**
 * Returns a [H4.d_2] that reads from this [Socket].
 *
 * This method uses [Socket.getInputStream] to access the stream.
 */
@Throws(IOException::class)
fun Socket.source(): H4.d_2 {
	// The stream wrapper and the returned source share this one timeout object.
	val timeout = H4.y_2(this)
	val source = H4.d_2(getInputStream(), timeout)
	return H4.d_2(timeout, source)
}

/**
 * True if this [AssertionError] has a cause and its message mentions "getsockname failed".
 */
fun AssertionError.isGetsockNameError(): Boolean {
	// Needs both a cause and the text; a null message yields false.
	return cause != null && message?.contains("getsockname failed") == true
}
