// Stand-in for R8's name of Okio's OutputStreamSink (private to Okio): OutputStream.sink() with the given
// timeout, checked before each write.
package H4

import java.io.OutputStream
import okio.Buffer
import okio.Sink
import okio.Timeout
import okio.sink

class q_2(out: OutputStream, private val timeout: Timeout) : Sink {
    private val sink = out.sink()

    override fun write(source: Buffer, byteCount: Long) {
        timeout.throwIfReached()
        sink.write(source, byteCount)
    }

    override fun flush() = sink.flush()

    override fun close() = sink.close()

    override fun timeout(): Timeout = timeout
}
