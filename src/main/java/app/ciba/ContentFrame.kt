package app.ciba

import androidx.compose.runtime.Composable
import app.identity.Body

/** Content in the wallet's theme. */
object ContentFrame {
    @Composable
    @JvmStatic
    fun render(content: s0.a_2) = AppTheme { Body(content) }
}
