// Stand-in for androidx.loader's LoaderManagerImpl.LoaderViewModel (package-private there): the loaders kept in
// the activity's ViewModelStore, by id; FACTORY makes it.
package loader

import androidx.collection.SparseArrayCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ActivityViewModel : ViewModel() {
    val loaders = SparseArrayCompat<Any>()

    companion object {
        val FACTORY = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ActivityViewModel() as T
        }
    }
}
