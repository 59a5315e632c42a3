// Stand-in for R8's name of Compose's layer CompositingStrategy equality (Auto 0, Offscreen 1, ModulateAlpha 2):
// CompositingStrategy cannot be made from an Int outside Compose; its equality is the Int's.
package O2

object t0_2 {
    fun a(first: Int, second: Int): Boolean = first == second
}
