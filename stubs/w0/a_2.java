// Stands for Alignment.Companion under its R8 name: c = TopStart, Y = Start, X = CenterVertically.
package w0;

import androidx.compose.ui.Alignment;

public final class a_2 {
    public static final Alignment c = Alignment.Companion.getTopStart();
    public static final Alignment.Horizontal Y = Alignment.Companion.getStart();
    public static final Alignment.Vertical X = Alignment.Companion.getCenterVertically();
}
