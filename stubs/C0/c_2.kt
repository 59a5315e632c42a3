// Stand-in for R8's name of Compose's Offset statics on the packed value (the bits of x in the high 32 bits, of y
// in the low; Offset cannot be made from it outside Compose): d is x, e is y.
package C0

object c_2 {
    fun d(offset: Long): Float = Float.fromBits((offset shr 32).toInt())

    fun e(offset: Long): Float = Float.fromBits(offset.toInt())
}
