// Stand-in for FragmentActivity.HostCallbacks: the activity's fragment host, whose host object is the activity;
// controller is the real FragmentController over it and fragmentManager its mFragmentManager. Like the real one it
// is a ViewModelStoreOwner (the activity's store), which FragmentController.restoreSaveState requires.
package fragment

import activity.FragmentActivity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentHostCallback
import androidx.lifecycle.ViewModelStoreOwner

class HostCallbacks(private val owner: FragmentActivity) :
    FragmentHostCallback<FragmentActivity>(owner, Handler(Looper.getMainLooper()), 0), ViewModelStoreOwner {
    val controller = androidx.fragment.app.FragmentController.createController(this)
    val fragmentManager = FragmentManagerImpl(controller.supportFragmentManager, controller)

    init {
        owner.fragments = controller
    }

    override val viewModelStore get() = owner.viewModelStore

    override fun onGetHost() = owner
}
