package app.identity

import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** The "Verified ✓" / "Shared ✓" heading icon. */
fun CheckIcon(): ImageVector = Icons.Filled.CheckCircle

/** Texts of the prompt card buttons. */
object WalletStrings {
    const val CHECK_PENDING_REQUESTS = "View sign-in requests"
    const val VERIFY_ACTION = "Verify with DigiLocker"
}

object AppIcons {
    private var card: ImageVector? = null

    /** The splash screen's identity card: a plain placeholder, one solid card shape. */
    fun idCard(): ImageVector = card ?: ImageVector.Builder("IdCard", 24.dp, 24.dp, 24f, 24f).apply {
        path(fill = SolidColor(Color.Black)) {
            moveTo(2f, 5f)
            lineTo(22f, 5f)
            lineTo(22f, 19f)
            lineTo(2f, 19f)
            close()
        }
    }.build().also { card = it }
}

object SpacerComposables {
    @Composable
    fun spacer(modifier: Modifier) = Spacer(modifier)
}
