package app.identity

import android.view.View
import androidx.compose.ui.node.DelegatableNode

/** Returns the [View] hosting this node; the node must be attached. */
fun DelegatableNode.requireView(): View {
	// A detached node fails here before the hosting view is looked up.
	if (!(this as w0.k_2).c.Z) {
		Failures.illegalState("Cannot get View because the Modifier node is not currently attached.")
	}
	return U0.L_2.a(U0.n_2.f(this)) as View
}
