// Stand-in for ContextCompat.getMainExecutor: the executor that runs on the main thread.
package executors

import android.content.Context
import androidx.core.content.ContextCompat
import java.util.concurrent.Executor

object MainExecutors {
    fun forContext(context: Context): Executor = ContextCompat.getMainExecutor(context)
}
