// R8's name of Compose's DelegatableNode.
package U0

typealias m_2 = androidx.compose.ui.node.DelegatableNode
