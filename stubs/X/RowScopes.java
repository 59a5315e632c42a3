// Reaches foundation-layout's RowScopeInstance (Kotlin-internal) for X.Q_2.a.
package X;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

final class RowScopes {
    static RowScope instance() {
        return RowScopeInstance.INSTANCE;
    }
}
