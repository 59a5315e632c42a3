// Stand-in for R8's name of Compose ui's DisposableSaveableStateRegistry (internal): a SaveableStateRegistry handing
// on to the given one; a is the function that disposes it.
package V0

import androidx.compose.runtime.saveable.SaveableStateRegistry

class n0_2(registry: SaveableStateRegistry, @JvmField val a: () -> Unit) : SaveableStateRegistry by registry
