// Stand-in for GMS's Wrappers.packageManager(context) under the app's facade name: a PackageManagerWrapper whose
// context (protected zza in GMS) the app reads as context.
package app.pm

import android.content.Context
import com.google.android.gms.common.wrappers.PackageManagerWrapper

class PackageWrappers private constructor(context: Context) : PackageManagerWrapper(context) {
    @JvmField val context: Context = zza

    companion object {
        @JvmStatic
        fun forContext(context: Context): PackageWrappers = PackageWrappers(context.applicationContext ?: context)
    }
}
