// Stand-in for androidx.lifecycle.ViewModelProvider(store, factory, extras) as MainActivity.dump calls it:
// get takes the class before the key.
package provider

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class ModelProvider(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
    private val provider = ViewModelProvider(store, factory, extras)

    fun <T : ViewModel> get(modelClass: KClass<T>, key: String): T = provider.get(key, modelClass)
}
