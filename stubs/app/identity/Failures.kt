// Stand-in for Compose's throwIllegalStateException under the app's facade name.
package app.identity

object Failures {
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
