// Stands for an R8-outlined string concatenation (Intrinsics.stringPlus) under its R8 name:
// e(a, b) = a + b.
package s

object r_2 {
    @JvmStatic
    fun e(a: String, b: Any?): String = a + b
}
