/*
 * Supplies the labels for the identity screen's buttons: fixed ButtonLabels instances for export,
 * delete, confirm and cancel. A composable also picks the credential button's label from a working
 * flag and a kind code.
 */
package app.ciba

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

/**
 * Pairs a label with whether it is drawn in the theme's error colour, and also implements a
 * three-argument function type besides rendering through exportButtonContent.
 */
class ButtonLabels(private val text: String, private val isDestructive: Boolean = false) : (Any?, Any?, Any?) -> Any? {
    /** As the content block ComposableSingletons hands to a button: (scope, composer, changed). */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = k0.q_2.call(composer as Composer) { exportButtonContent() }

    @Composable
    fun exportButtonContent() {
        // Color.Unspecified makes Text fall back to the inherited content colour, so plain labels
        // take the enclosing button's colour.
        Text(text, color = if (isDestructive) MaterialTheme.colorScheme.error else Color.Unspecified)
    }
    
    companion object {
        @JvmField
        val exportButton = ButtonLabels("Export my data")
        @JvmField
        val deleteButton = ButtonLabels("Delete my idpass identity")
        @JvmField
        val confirmDeleteButton = ButtonLabels("Delete", isDestructive = true)
        @JvmField
        val cancelButton = ButtonLabels("Cancel")
    }
}

/** The credential button's label: kind 4 refreshes a stored credential, 5 gets the first one. */
@Composable
fun CredentialButtonLabel(working: MutableState<Boolean>, kind: Int) {
    // Any kind other than 4 shows the get labels, and the progress wording replaces the idle
    // wording while working.value is true.
    Text(
        if (kind == 4) (if (working.value) "Refreshing…" else "Refresh credential")
        else (if (working.value) "Getting…" else "Get my credential")
    )
}
