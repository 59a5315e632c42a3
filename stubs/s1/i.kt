// Stand-in for R8's name of concurrent-futures' CallbackToFutureAdapter.Completer: a is set, b is setException.
package s1

import androidx.concurrent.futures.CallbackToFutureAdapter

class i<T>(private val completer: CallbackToFutureAdapter.Completer<T>) {
    fun a(value: T): Boolean = completer.set(value)

    fun b(t: Throwable): Boolean = completer.setException(t)
}
