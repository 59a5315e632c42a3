/*
 * Shows a padded summary of a verified identity. It has a tinted check icon beside a "Verified"
 * heading, an optional caller-supplied message, an assurance-level line, and fixed explanatory
 * text. It is stateless, and only the message and level change between calls.
 */
package app.ciba

import app.identity.CheckIcon
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Card content summarising the verified identity record. */
@Composable
internal fun ColumnScope.VerifiedIdentityCard(message: String, assuranceLevel: Int) {
    Column(Modifier.padding(18.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The null content description makes the icon decorative, so the heading text beside
            // it carries the meaning for screen readers.
            Icon(CheckIcon(), null, tint = MaterialTheme.colorScheme.primary, modifier = Modifier.size(30.dp))
            Spacer(Modifier.width(10.dp))
            Text(
                "Verified \u2713",
                color = MaterialTheme.colorScheme.primary,
                style = MaterialTheme.typography.titleLarge,
            )
        }
        Spacer(Modifier.height(12.dp))
        // A blank or whitespace-only message, such as "  ", skips both the text and its 4dp
        // spacer. This keeps the gap above the assurance line the same as when there is no
        // message.
        if (message.isNotBlank()) {
            Text(message, style = MaterialTheme.typography.headlineSmall)
            Spacer(Modifier.height(4.dp))
        }
        // A level of zero or below falls back to 2. For example, 3 shows "L3", while 0 or -1 shows
        // "L2". The "date of birth verified" wording is fixed and does not depend on any input.
        Text(
            "Assurance level L${assuranceLevel.takeIf { it > 0 } ?: 2} \u00b7 date of birth verified",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.height(10.dp))
        // This paragraph is constant and takes no parameters.
        Text(
            "trustwell holds a verified identity record \u2014 your name, that your date of birth is verified, and your assurance level \u2014 so you can sign in without passwords. Your verified name is shared only with partners you approve. Your Aadhaar number is never stored. Sign-ins are authorised by a hardware-backed key on this phone, unlocked by your biometric.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
