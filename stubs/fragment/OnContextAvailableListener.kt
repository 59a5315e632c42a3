// Stand-in for FragmentActivity's OnContextAvailableListener: attaches the fragment host and restores the
// fragments' saved state.
package fragment

import activity.FragmentActivity
import android.content.Context

class OnContextAvailableListener(private val activity: FragmentActivity) :
    androidx.activity.contextaware.OnContextAvailableListener {
    @Suppress("DEPRECATION")
    override fun onContextAvailable(context: Context) {
        activity.fragments.attachHost(null)
        val state = activity.savedStateRegistry.consumeRestoredStateForKey("android:support:fragments")
        if (state != null) {
            activity.fragments.restoreSaveState(state.getParcelable("android:support:fragments"))
        }
    }
}
