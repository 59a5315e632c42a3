// Stand-in for androidx.savedstate.SavedStateRegistry as MainActivity reaches it:
// registerProvider = registerSavedStateProvider.
package state

import androidx.savedstate.SavedStateRegistry

class ResultHolder(private val registry: SavedStateRegistry) {
    fun registerProvider(key: String, provider: SavedStateRegistry.SavedStateProvider) =
        registry.registerSavedStateProvider(key, provider)
}
