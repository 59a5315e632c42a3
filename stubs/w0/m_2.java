// Stands for ComposedModifierKt under its R8 name: c = materializeModifier(composer, modifier).
package w0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class m_2 {
    public static Modifier c(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(k0.q_2.unwrap(composer), modifier);
    }
}
