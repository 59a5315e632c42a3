// Stand-in for R8's name of the ComponentCallbacks2 that Compose's AndroidCompositionLocals registers for its
// ResourceIdCache (Kotlin-internal; reached by its JVM names): a configuration change or low memory clears it.
package V0;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import androidx.compose.ui.res.ResourceIdCache;

public final class W_2 implements ComponentCallbacks2 {
    private final ResourceIdCache cache;

    public W_2(ResourceIdCache cache) {
        this.cache = cache;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        cache.clear();
    }

    @Override
    public void onLowMemory() {
        cache.clear();
    }

    @Override
    public void onTrimMemory(int level) {
        cache.clear();
    }
}
