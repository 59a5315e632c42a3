// Stand-in for R8's name of androidx.activity's ActivityResultLauncher, as DisposeAction uses it: b() is unregister().
package O2

import androidx.activity.result.ActivityResultLauncher

class R6(private val launcher: ActivityResultLauncher<*>) {
    fun b() {
        launcher.unregister()
    }
}
