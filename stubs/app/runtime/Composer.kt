// Stands for androidx.compose.runtime.Composer under its facade name: the composer adapter k0.q_2
// with the facade member names the Java files call.
package app.runtime

class Composer(real: androidx.compose.runtime.Composer) : k0.q_2(real) {
    fun isSkipping(): Boolean = real.skipping
    fun startGroup(key: Int) = real.startReplaceGroup(key)
    fun endGroup(isNode: Boolean) = if (isNode) real.endNode() else real.endReplaceGroup()
}
