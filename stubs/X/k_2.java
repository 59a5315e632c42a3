// Stands for foundation-layout Arrangement under its R8 name: c = Top, a = Start.
package X;

import androidx.compose.foundation.layout.Arrangement;

public final class k_2 {
    public static final Arrangement.Vertical c = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal a = Arrangement.INSTANCE.getStart();
}
