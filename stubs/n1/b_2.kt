// Stand-in for R8's name of Compose's Density, which the app reads as c() (density): it wraps a real Density
// and is one, so it goes back into the library as it came.
package n1

import androidx.compose.ui.unit.Density

class b_2(real: Density) : Density by real {
    fun c(): Float = density
}
