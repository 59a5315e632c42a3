// Stands for Composer.Companion under its facade name: EMPTY is the Composer.Empty slot marker.
package app.runtime

object ComposerConstants {
    @JvmField
    val EMPTY: Any = androidx.compose.runtime.Composer.Empty
}
