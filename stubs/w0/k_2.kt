// Stand-in for R8's name of Compose's Modifier.Node, whose fields the app reads directly: c is node, Z is isAttached.
package w0

import androidx.compose.ui.Modifier

abstract class k_2 : Modifier.Node() {
    val c: k_2
        get() = node as k_2

    val Z: Boolean
        get() = isAttached
}
