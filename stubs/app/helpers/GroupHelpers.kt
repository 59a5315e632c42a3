// Stands for an R8 outline: end the replace group, start the next one and read its remembered value.
package app.helpers

import androidx.compose.runtime.Composer

object GroupHelpers {
    @JvmStatic
    fun endGroupAndGetRemembered(composer: Composer, isNode: Boolean, key: Int): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
