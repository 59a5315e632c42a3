// Stand-in for R8's name of Compose ui's ViewLayer (internal): a View whose R is its OutlineResolver (Kotlin-internal;
// reached by its JVM names); R.b() is the resolver's androidOutline.
package V0;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import androidx.compose.ui.platform.OutlineResolver;

public abstract class S0_2 extends View {
    public final Resolver R = new Resolver();

    public S0_2(Context context) {
        super(context);
    }

    public static final class Resolver {
        private final OutlineResolver resolver = new OutlineResolver();

        public Outline b() {
            return resolver.getAndroidOutline();
        }
    }
}
