// Stand-in for activity-compose's DefaultActivityContentLayoutParams, the layout of the view setContent adds.
package compose

import android.view.ViewGroup

object ContentDefaults {
    val LAYOUT_PARAMS = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
