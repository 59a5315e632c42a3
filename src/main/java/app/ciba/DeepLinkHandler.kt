/*
 * Turns a scanned link into at most one callback: a /vp/ link goes to the presentation callback
 * when one is given, otherwise a /login/ link goes to the login callback. The shared consumed flag
 * is set before the callback runs, so once any link is accepted every later call returns at once.
 */
package app.ciba

import androidx.compose.runtime.MutableState

internal class DeepLinkHandler(
    private val onVpToken: ((String) -> Unit)?,
    private val onLoginToken: (String) -> Unit,
    private val consumedState: MutableState<Boolean>,
) : (String?) -> Unit {

    override fun invoke(token: String?) {
        if (consumedState.value) return
        val text = token.orEmpty().trim()
        val vpToken = vpTokenOf(text)
        // A /vp/ link with no presentation callback falls through here and is accepted only if the
        // text also contains /login/.
        if (vpToken != null && onVpToken != null) {
            consumedState.value = true
            onVpToken.invoke(vpToken)
            return
        }
        loginTokenOf(text)?.let {
            consumedState.value = true
            onLoginToken(it)
        }
    }

    /** Pull the `<token>` out of any `<host>/vp/<token>` link, or null. */
    private fun vpTokenOf(text: String): String? {
        if (text.isEmpty() || !text.contains("/vp/")) return null
        return text.substringAfter("/vp/").substringBefore('?').substringBefore('#')
            .substringBeforeLast('/').substringBefore('/')
            .takeIf { it.isNotBlank() && !it.contains(' ') }
    }

    /** Pull the `<id>` out of any `<host>/login/<id>` link, or null. */
    private fun loginTokenOf(text: String): String? {
        if (text.isEmpty() || !text.contains("/login/")) return null
        return text.substringAfter("/login/").substringBefore('?').substringBefore('#')
            .substringBeforeLast('/').substringBefore('/')
            .takeIf { it.isNotBlank() && !it.contains(' ') }
    }
}
