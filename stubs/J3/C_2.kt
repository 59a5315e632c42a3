// Stands for kotlin.Unit's holder under its R8 name: a = Unit.
package J3

object C_2 {
    @JvmField
    val a: Unit = Unit
}
