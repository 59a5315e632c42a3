// Stand-in for R8's name of activity-compose's BackHandler callback (an OnBackPressedCallback): b is the callback's
// own list of Cancellables (androidx.activity's Cancellable is Kotlin-internal; the list is private there and read
// here by reflection).
package c;

import androidx.activity.Cancellable;
import androidx.activity.OnBackPressedCallback;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class m_2 extends OnBackPressedCallback {
    public final CopyOnWriteArrayList<Cancellable> b;

    @SuppressWarnings("unchecked")
    public m_2(boolean enabled) {
        super(enabled);
        try {
            java.lang.reflect.Field cancellables = OnBackPressedCallback.class.getDeclaredField("cancellables");
            cancellables.setAccessible(true);
            b = (CopyOnWriteArrayList<Cancellable>) cancellables.get(this);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
