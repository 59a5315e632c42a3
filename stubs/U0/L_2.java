// Stand-in for R8's holder of Compose's LayoutNode.requireOwner (Kotlin-internal; reached by its JVM name):
// a(layoutNode) is the Owner, the AndroidComposeView that hosts it.
package U0;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.LayoutNodeKt;

public final class L_2 {
    public static Object a(Object layoutNode) {
        return LayoutNodeKt.requireOwner((LayoutNode) layoutNode);
    }
}
