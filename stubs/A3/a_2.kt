// Stand-in for R8's name of ML Kit's Barcode, whose source the app reads: a is that source (here this wrapper),
// a.O() its value type, a.N() its raw value.
package A3

import com.google.mlkit.vision.barcode.common.Barcode

class a_2(private val barcode: Barcode) {
    @JvmField val a = this

    fun O(): Int = barcode.valueType

    fun N(): String? = barcode.rawValue
}
