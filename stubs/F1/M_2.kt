// Stand-in for R8's merge of androidx.core ViewCompat statics: a is a static map the app reads only to load the
// class (ViewCompat's is private; this is its own), j(view, callback) is setWindowInsetsAnimationCallback.
package F1

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import java.util.WeakHashMap

object M_2 {
    @JvmField val a = WeakHashMap<View, Any>()

    @JvmStatic
    fun j(view: View, callback: WindowInsetsAnimationCompat.Callback?) {
        ViewCompat.setWindowInsetsAnimationCallback(view, callback)
    }
}
