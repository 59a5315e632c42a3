// Stands for the Color companion under its R8 name: b = Color.Black.
package D0

import androidx.compose.ui.graphics.Color

object t_2 {
    val b: Color = Color.Black
}
