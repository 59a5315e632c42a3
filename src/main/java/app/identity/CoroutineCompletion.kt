package app.identity

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Invokes [block] with [receiver] and [coroutine] in the current thread and, unless it suspended,
 * completes [coroutine] with its result. Returns the completed value, or [COROUTINE_SUSPENDED]
 * when the block suspended or the coroutine is not complete yet.
 */
fun <T> runBlockAndComplete(coroutine: k4.t_2<T>, receiver: k4.t_2<T>, block: (Any?, Any?) -> Any?): Any? =
	try {
		block.invoke(receiver, coroutine)
	} catch (e: Throwable) {
		// A thrown exception becomes a failure value, so it completes the coroutine like a normal
		// result.
		f4.n_2(e, false)
	}.let { result ->
		if (result === COROUTINE_SUSPENDED) {
			COROUTINE_SUSPENDED
		} else {
			val state = coroutine.S(result)
			// The coroutine is not complete yet, so this is reported as suspended.
			if (state === f4.z_2.e)
				COROUTINE_SUSPENDED
			else if (state is f4.n_2)
				throw state.a
			else
				f4.z_2.s(state)
		}
	}
