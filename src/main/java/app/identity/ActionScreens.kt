package app.identity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ciba.ComposableSingletons

/** The camera-permission prompt of the QR scanner: why, and "Allow camera". */
object ActionScreens {
    @Composable
    @JvmStatic
    fun render(onClick: () -> Unit) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(
                "idpass needs the camera to scan sign-in QR codes.",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodyMedium,
            )
            Button(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
                Body(ComposableSingletons.allowCameraButtonLambda, this)
            }
        }
    }
}

/** Reads a Boolean state. */
object BooleanStates {
    @JvmStatic fun get(state: androidx.compose.runtime.MutableState<Boolean>): Boolean = state.value
}

/** Reads the torch's Boolean state. */
object StateReader {
    @JvmStatic fun read(state: androidx.compose.runtime.MutableState<Boolean>): Boolean = state.value
}
