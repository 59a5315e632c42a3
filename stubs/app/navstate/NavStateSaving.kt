// Stands for the save lambda of navigation-compose's NavControllerSaver under a facade name:
// SAVE = { controller -> controller.saveState() }, on the real controller.
package app.navstate

import androidx.compose.runtime.saveable.SaverScope

object NavStateSaving {
    @JvmField
    val SAVE: (SaverScope, Any) -> Any? = { _, controller -> (controller as Z1.r_2).real.saveState() }
}
