// Stands for the restore lambda of navigation-compose's NavControllerSaver(context) under a facade
// name (kind is R8's merge index): { bundle -> createNavController(context).apply { restoreState(bundle) } },
// wrapped as NavigationHost.
package app.platform

import android.content.Context
import android.os.Bundle
import app.factories.createNavController
import app.navigation.NavigationHost

class ContextLambda(private val context: Context, kind: Int) : (Any) -> Any? {
    override fun invoke(bundle: Any) =
        NavigationHost(createNavController(context).apply { restoreState(bundle as Bundle) })
}
