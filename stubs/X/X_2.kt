// Stand-in for R8's name of foundation-layout's WindowInsetsHolder, whose fields the app reads: s is the count of
// its users (accessCount), t its attach listener (insetsListener), which asks for insets when the view attaches.
package X

import android.view.View

class X_2 {
    @JvmField var s = 0

    @JvmField val t: View.OnAttachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            view.requestApplyInsets()
        }

        override fun onViewDetachedFromWindow(view: View) {}
    }
}
