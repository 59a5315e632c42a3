// Stands for Composer.Companion under its R8 name (k0.m_2): a is the Composer.Empty slot marker.
package k0

import androidx.compose.runtime.Composer

object m_2 {
    @JvmField
    val a: Any = Composer.Empty
}
