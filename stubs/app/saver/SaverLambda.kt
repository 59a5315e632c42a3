// Stands for the Saver that androidx.compose.runtime.saveable's Saver(save, restore) builds, under
// a facade name (kind and the boolean are R8 merge artefacts).
package app.saver

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

class SaverLambda(
    kind: Int,
    private val saveBlock: (SaverScope, Any) -> Any?,
    private val restoreBlock: (Any) -> Any?,
    merged: Boolean,
) : Saver<Any, Any> {
    override fun SaverScope.save(value: Any): Any? = saveBlock(this, value)

    override fun restore(value: Any): Any? = restoreBlock(value)
}
