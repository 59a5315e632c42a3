// Stands for androidx.compose.runtime.internal.ComposableLambda under its facade name, constructor
// (key, block, tracked) as s0.a_2.
package app.compose

class ComposableLambda(key: Int, block: Any, tracked: Boolean) : s0.a_2(key, block, tracked)
