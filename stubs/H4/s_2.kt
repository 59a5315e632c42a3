// Stand-in for R8's name of Okio's RealBufferedSink (internal): the type is BufferedSink and s_2(sink) is
// sink.buffer(), which makes one.
package H4

import okio.BufferedSink
import okio.Sink
import okio.buffer

typealias s_2 = BufferedSink

fun s_2(sink: Sink): BufferedSink = sink.buffer()
