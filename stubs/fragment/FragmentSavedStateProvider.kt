// Stand-in for the SavedStateProvider FragmentActivity registers under "android:support:fragments": it saves the
// fragments' state (markFragmentsCreated and the fragment lifecycle's ON_STOP are MainActivity's own members).
package fragment

import activity.FragmentActivity
import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

class FragmentSavedStateProvider(private val activity: FragmentActivity) : SavedStateRegistry.SavedStateProvider {
    @Suppress("DEPRECATION")
    override fun saveState(): Bundle {
        val state = Bundle()
        activity.fragments.saveAllState()?.let { state.putParcelable("android:support:fragments", it) }
        return state
    }
}
