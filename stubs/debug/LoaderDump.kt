// Stand-in for what R8 left of LoaderInfo.dump in MainActivity.dump: the null check of the loader.
package debug

import java.util.Objects

object LoaderDump {
    fun checkLoader(loader: Any?) {
        Objects.requireNonNull(loader)
    }
}
