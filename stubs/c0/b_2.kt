// Stand-in for R8's name of foundation's MinLinesConstrainer (internal; the library builds its own): the inputs
// it was made for, a = layout direction, b = text style, c = density, d = font family resolver, and h, the
// companion's last instance.
package c0

class b_2(
    @JvmField val a: n1.j_2,
    @JvmField val b: c1.E_2,
    @JvmField val c: n1.b_2,
    @JvmField val d: g1.d_2,
) {
    companion object {
        @JvmField var h: b_2? = null
    }
}
