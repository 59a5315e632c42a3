// Stand-in for R8's name of the ComponentCallbacks2 that Compose's AndroidCompositionLocals registers for its
// ImageVectorCache (Kotlin-internal; reached by its JVM names): a configuration change prunes the entries it
// affects, low memory clears them.
package V0;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import androidx.compose.ui.res.ImageVectorCache;

public final class V_2 implements ComponentCallbacks2 {
    private final Configuration current;
    private final ImageVectorCache cache;

    public V_2(Configuration configuration, ImageVectorCache cache) {
        this.current = new Configuration(configuration);
        this.cache = cache;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        cache.prune(current.updateFrom(configuration));
        current.setTo(configuration);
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
