/*
 * Holds ready-made composable lambdas for button labels and warning-card bodies. Each RowScope
 * lambda draws one Text label. The two ColumnScope lambdas draw a padded row with a warning icon,
 * a gap and a message. Callers pass these values in as slot content instead of writing inline
 * lambdas. Several labels repeat under separate names, so changing a wording can mean editing more
 * than one field.
 */
package app.ciba

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ButtonContent {

    /**
     * The RowScope receiver matches the content slot of Material 3 buttons, so these lambdas can
     * be passed directly as a button's content argument.
     */
    @JvmField
    val cancelOutlinedText: @Composable RowScope.() -> Unit = { Text("Cancel") }

    @JvmField
    val unlockText: @Composable RowScope.() -> Unit = { Text("Unlock") }

    @JvmField
    val closeText: @Composable RowScope.() -> Unit = { Text("Close") }

    @JvmField
    val backText: @Composable RowScope.() -> Unit = { Text("Back") }

    @JvmField
    val openDigiLockerText: @Composable RowScope.() -> Unit = { Text("Open DigiLocker") }

    /**
     * This shows the same "Cancel" text as cancelOutlinedText but is a separate instance, so
     * editing one label leaves the other unchanged.
     */
    @JvmField
    val cancelTextButtonText: @Composable RowScope.() -> Unit = { Text("Cancel") }

    @JvmField
    val goToMyIdentityText: @Composable RowScope.() -> Unit = { Text("Go to My identity") }

    /**
     * backText, backTextSecond and backTextThird all render "Back", so changing that wording
     * everywhere means editing all three.
     */
    @JvmField
    val backTextSecond: @Composable RowScope.() -> Unit = { Text("Back") }

    @JvmField
    val verifyWithDigiLockerText: @Composable RowScope.() -> Unit = { Text("Verify with DigiLocker") }

    @JvmField
    val doneText: @Composable RowScope.() -> Unit = { Text("Done") }

    @JvmField
    val reverifyWithDigiLockerText: @Composable RowScope.() -> Unit = { Text("Re-verify with DigiLocker") }

    // Card body: warning icon, a 10dp gap and the warning text in one row
    @JvmField
    val signInWarningCardContent: @Composable ColumnScope.() -> Unit = {
        Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            // contentDescription is null, so accessibility services skip the icon and the message
            // beside it carries the warning.
            Icon(Icons.Filled.Warning, contentDescription = null, tint = MaterialTheme.colorScheme.onErrorContainer)
            Spacer(Modifier.width(10.dp))
            // The text uses the icon's onErrorContainer color and bodyMedium style, so the icon
            // and message read as one unit.
            Text(
                "Only approve if you started this sign-in.",
                color = MaterialTheme.colorScheme.onErrorContainer,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }

    @JvmField
    val rejectText: @Composable RowScope.() -> Unit = { Text("Not me / Reject") }

    @JvmField
    val allowCameraText: @Composable RowScope.() -> Unit = { Text("Allow camera") }

    @JvmField
    val scanAgainText: @Composable RowScope.() -> Unit = { Text("Scan again") }

    @JvmField
    val goToMyIdentityTextSecond: @Composable RowScope.() -> Unit = { Text("Go to My identity") }

    // Card body: warning icon, a 10dp gap and the warning text in one row
    @JvmField
    val linkShareWarningCardContent: @Composable ColumnScope.() -> Unit = {
        Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
            // This repeats the layout of signInWarningCardContent with only the message changed,
            // so padding, gap or color changes must be made in both.
            Icon(Icons.Filled.Warning, contentDescription = null, tint = MaterialTheme.colorScheme.onErrorContainer)
            Spacer(Modifier.width(10.dp))
            Text(
                "Only share if you started this — this request arrived via a link.",
                color = MaterialTheme.colorScheme.onErrorContainer,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }

    @JvmField
    val approveAndShareText: @Composable RowScope.() -> Unit = { Text("Approve & share") }

    @JvmField
    val cancelOutlinedTextSecond: @Composable RowScope.() -> Unit = { Text("Cancel") }

    @JvmField
    val doneTextSecond: @Composable RowScope.() -> Unit = { Text("Done") }

    @JvmField
    val backTextThird: @Composable RowScope.() -> Unit = { Text("Back") }

    @JvmField
    val viewSignInRequestsText: @Composable RowScope.() -> Unit = { Text("View sign-in requests") }

    @JvmField
    val viewActiveSessionsText: @Composable RowScope.() -> Unit = { Text("View active sessions") }

    @JvmField
    val retryText: @Composable RowScope.() -> Unit = { Text("Retry") }

    @JvmField
    val logOutText: @Composable RowScope.() -> Unit = { Text("Log out") }

    @JvmField
    val refreshText: @Composable RowScope.() -> Unit = { Text("Refresh") }

    /**
     * This repeats retryText's "Retry" label as a separate field.
     */
    @JvmField
    val retryTextSecond: @Composable RowScope.() -> Unit = { Text("Retry") }

    @JvmField
    val approveText: @Composable RowScope.() -> Unit = { Text("Approve") }

    @JvmField
    val denyText: @Composable RowScope.() -> Unit = { Text("Deny") }

    /**
     * This shows the same label as verifyWithDigiLockerText, so rewording it means updating both
     * fields.
     */
    @JvmField
    val verifyWithDigiLockerTextSecond: @Composable RowScope.() -> Unit = { Text("Verify with DigiLocker") }
}
