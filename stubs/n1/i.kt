// Stand-in for R8's name of Compose's IntSize statics on the packed value (width in the high 32 bits, height in
// the low; IntSize cannot be made from it outside Compose): c is width, b is height, a is equality.
package n1

object i {
    fun c(size: Long): Int = (size shr 32).toInt()

    fun b(size: Long): Int = size.toInt()

    fun a(first: Long, second: Long): Boolean = first == second
}
