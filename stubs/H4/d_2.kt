// Stand-in for R8's merge of two Okio sources: d_2(input, timeout) is InputStreamSource (private to Okio:
// InputStream.source() with the given timeout, checked before each read), d_2(timeout, source) is
// timeout.source(source).
package H4

import java.io.InputStream
import okio.AsyncTimeout
import okio.Buffer
import okio.Source
import okio.Timeout
import okio.source

typealias d_2 = Source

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

fun d_2(timeout: AsyncTimeout, source: Source): Source = timeout.source(source)
