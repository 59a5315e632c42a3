// Stand-in for R8's name of Okio's InputStreamSource (private to Okio): InputStream.source() with the given
// timeout, checked before each read.
package H4

import java.io.InputStream
import okio.Buffer
import okio.Source
import okio.Timeout
import okio.source

fun d_2(input: InputStream, timeout: Timeout): Source {
    val source = input.source()
    return object : Source by source {
        override fun read(sink: Buffer, byteCount: Long): Long {
            timeout.throwIfReached()
            return source.read(sink, byteCount)
        }

        override fun timeout(): Timeout = timeout
    }
}
