// Stand-in for R8's merge of androidx.core ViewCompat statics: u(view, listener) is setOnApplyWindowInsetsListener.
package F1

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat

object C_2 {
    @JvmStatic
    fun u(view: View, listener: OnApplyWindowInsetsListener?) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener)
    }
}
