// Stand-in for R8's name of Okio's RealBufferedSource (internal): the type is BufferedSource and t_2(source)
// is source.buffer(), which makes one.
package H4

import okio.BufferedSource
import okio.Source
import okio.buffer

typealias t_2 = BufferedSource

fun t_2(source: Source): BufferedSource = source.buffer()
