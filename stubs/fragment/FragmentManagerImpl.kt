// Stand-in for androidx.fragment.app.FragmentManager (FragmentManagerImpl) with the package-private members
// MainActivity reaches, handed on to the public FragmentController and FragmentManager members. The sequence
// "stateSaved/stopped/nonConfig.isStateSaved = ...; moveToState(n)" is one FragmentController dispatch.
// A child manager (Fragment.getChildFragmentManager) has no controller; only its fragmentStore is read.
package fragment

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.FragmentController
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleRegistry
import java.io.FileDescriptor
import java.io.PrintWriter

/**
 * Wraps a FragmentManager and, when given, its FragmentController, turning the state numbers
 * MainActivity sets into controller dispatch calls; stateSaved, stopped and nonConfig are plain
 * flags that change nothing by themselves.
 */
class FragmentManagerImpl(private val manager: FragmentManager, private val controller: FragmentController?) {
    var stateSaved = false
    var stopped = false
    val nonConfig = NonConfig()
    val fragmentStore = FragmentStore()
    private var state = 0

    val fragmentFactory = object : LayoutInflater.Factory2 {
        override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
            controller!!.onCreateView(parent, name, context, attrs)

        override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
            onCreateView(null, name, context, attrs)
    }

    // CREATED=1, ACTIVITY_CREATED=4 (or stopped), STARTED=5 (or paused from RESUMED=7), RESUMED=7
    fun moveToState(newState: Int) {
        val c = controller!!
        // Only 1, 4, 5 and 7 dispatch; any other number is stored without a dispatch.
        when (newState) {
            1 -> c.dispatchCreate()
            4 -> if (stopped) c.dispatchStop() else c.dispatchActivityCreated()
            5 -> if (state == 7) c.dispatchPause() else c.dispatchStart()
            7 -> c.dispatchResume()
        }
        state = newState
    }

    /**
     * allowStateLoss is dropped, since FragmentController.execPendingActions always passes true.
     */
    fun execPendingActions(@Suppress("UNUSED_PARAMETER") allowStateLoss: Boolean) = controller!!.execPendingActions()

    fun dispatchDestroy() = controller!!.dispatchDestroy()

    fun dispatchCreateOptionsMenu(menu: Menu, inflater: MenuInflater) =
        controller!!.dispatchCreateOptionsMenu(menu, inflater)

    fun dispatchPrepareOptionsMenu(menu: Menu) = controller!!.dispatchPrepareOptionsMenu(menu)

    fun dispatchOptionsItemSelected(item: MenuItem) = controller!!.dispatchOptionsItemSelected(item)

    fun dispatchContextItemSelected(item: MenuItem) = controller!!.dispatchContextItemSelected(item)

    fun dispatchOptionsMenuClosed(menu: Menu) = controller!!.dispatchOptionsMenuClosed(menu)

    fun dump(prefix: String, fd: FileDescriptor?, writer: PrintWriter, args: Array<out String>?) =
        manager.dump(prefix, fd, writer, args)

    class Host(val activity: Any)

    class NonConfig {
        var isStateSaved = false
    }

    inner class FragmentStore {
        fun getFragments(): List<Fragment> = manager.fragments.map(::Fragment)
    }

    // An added fragment; each perform* is its public callback, then its child fragments'.
    class Fragment(private val fragment: androidx.fragment.app.Fragment) {
        // mHost, whose activity is the host object (the activity) while the fragment is hosted
        val hostCallbacks: Host? get() = fragment.host?.let(::Host)
        val lifecycleRegistry: LifecycleRegistry get() = fragment.lifecycle as LifecycleRegistry

        /**
         * With no controller, this child wrapper's moveToState and dispatch calls throw, unlike a
         * real child manager.
         */
        fun getChildFragmentManager() = FragmentManagerImpl(fragment.childFragmentManager, null)

        fun performConfigurationChanged(newConfig: Configuration) {
            fragment.onConfigurationChanged(newConfig)
            children().forEach { it.performConfigurationChanged(newConfig) }
        }

        fun performLowMemory() {
            fragment.onLowMemory()
            children().forEach { it.performLowMemory() }
        }

        fun performMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
            fragment.onMultiWindowModeChanged(isInMultiWindowMode)
            children().forEach { it.performMultiWindowModeChanged(isInMultiWindowMode) }
        }

        fun performPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
            fragment.onPictureInPictureModeChanged(isInPictureInPictureMode)
            children().forEach { it.performPictureInPictureModeChanged(isInPictureInPictureMode) }
        }

        private fun children() = getChildFragmentManager().fragmentStore.getFragments()
    }
}
