// Stand-in for R8's holder of Compose's requireLayoutNode (Kotlin-internal; reached by its JVM name):
// f(node) is the node's LayoutNode.
package U0;

import androidx.compose.ui.node.DelegatableNode;
import androidx.compose.ui.node.DelegatableNodeKt;

public final class n_2 {
    public static Object f(DelegatableNode node) {
        return DelegatableNodeKt.requireLayoutNode(node);
    }
}
