// Stand-in holder of androidx.lifecycle.viewmodel.CreationExtras.Empty.
package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras as Extras

object CreationExtras {
    val EMPTY: Extras = Extras.Empty
}
