// Stand-in for R8's name of the sink AsyncTimeout.sink(sink) returns: c_2(timeout, sink) is timeout.sink(sink).
package H4

import okio.AsyncTimeout
import okio.Sink

typealias c_2 = Sink

fun c_2(timeout: AsyncTimeout, sink: Sink): Sink = timeout.sink(sink)
