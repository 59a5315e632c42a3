/*
 * Acts as a function whose behaviour depends on caseId. Case 0 passes the N() string of the first
 * list element whose a.O() is 8 to the String consumer in payload. Case 1 makes the dispose scope
 * shut down the payload executor, and other cases return payload as a PreviewView.
 */
package app.ciba

import androidx.camera.view.PreviewView
import androidx.compose.runtime.DisposableEffectScope
import java.util.concurrent.ExecutorService

class LambdaAdapter(private val payload: Any?, private val caseId: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                ((p1 as List<A3.a_2>).firstOrNull { it.a.O() == 8 && it.a.N() != null })
                    ?.a?.N()?.let { qr ->
                        val urlConsumer = payload as (String) -> Any?
                        urlConsumer(qr)
                    }
                // Unit is returned whether or not any element matched.
                Unit
            }

            1 -> {
                val e = payload as ExecutorService
                (p1 as DisposableEffectScope).onDispose { e.shutdown() }
            }
            else -> {
                payload as PreviewView
            }
        }
    }
}
