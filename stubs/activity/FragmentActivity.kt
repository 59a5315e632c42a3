// Stand-in for androidx.activity.ComponentActivity, the class above MainActivity since R8 merged FragmentActivity
// into it: savedStateController and contextHelper are its private savedStateRegistryController and
// contextAwareHelper, handed on to the public savedStateRegistry, peekAvailableContext and
// addOnContextAvailableListener.
package activity

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener
import state.ResultHolder

open class FragmentActivity : ComponentActivity() {
    val savedStateController = SavedStateController()
    val contextHelper = ContextHelper()

    // FragmentActivity's mFragments: the real FragmentController over the fragment host (set by fragment.HostCallbacks)
    lateinit var fragments: androidx.fragment.app.FragmentController

    inner class SavedStateController {
        val registry: ResultHolder get() = ResultHolder(savedStateRegistry)
    }

    inner class ContextHelper {
        val context: Context? get() = peekAvailableContext()
        val listeners = Listeners()
    }

    inner class Listeners {
        fun add(listener: OnContextAvailableListener) = addOnContextAvailableListener(listener)
    }
}
