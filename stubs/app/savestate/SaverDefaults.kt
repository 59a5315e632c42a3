// Stands for androidx.compose.runtime.saveable's autoSaver() under a facade name: DEFAULT keeps
// the value as it is.
package app.savestate

import app.saver.SaverLambda

object SaverDefaults {
    @JvmField
    val DEFAULT = SaverLambda(0, { _, value -> value }, { it }, false)
}
