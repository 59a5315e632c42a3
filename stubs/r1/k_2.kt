// Stand-in for R8's name of Compose's DialogWrapper (internal): a ComponentDialog whose T is its DialogLayout.
package r1

import android.content.Context
import androidx.activity.ComponentDialog

open class k_2(context: Context, @JvmField val T: i) : ComponentDialog(context)
