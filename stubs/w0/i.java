// Stands for androidx.compose.ui.Modifier under its R8 name: c = the Modifier companion (empty Modifier).
package w0;

import androidx.compose.ui.Modifier;

public final class i {
    public static final Modifier c = Modifier.Companion;
}
