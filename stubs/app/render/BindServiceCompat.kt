// Stand-in for the API 29 bind that GMS's ConnectionTracker makes, under the app's facade name: flags 4225
// (BIND_AUTO_CREATE | BIND_ADJUST_WITH_ACTIVITY | BIND_INCLUDE_CAPABILITIES), callbacks on the executor.
package app.render

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import java.util.concurrent.Executor

object BindServiceCompat {
    @JvmStatic
    fun bindService(context: Context, intent: Intent, executor: Executor, connection: ServiceConnection): Boolean =
        context.bindService(intent, 4225, executor, connection)
}
