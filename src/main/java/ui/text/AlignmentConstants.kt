package ui.text

import android.text.Layout

object AlignmentConstants {
    // Looked up by name; falls back to ALIGN_NORMAL where the constant is missing
    @JvmField
    val leftAlignment =
        Layout.Alignment.values().firstOrNull { it.name == "ALIGN_LEFT" }
            ?: Layout.Alignment.ALIGN_NORMAL

    /**
     * Same by-name lookup; the fallback is ALIGN_NORMAL too, not ALIGN_OPPOSITE.
     */
    @JvmField
    val rightAlignment =
        Layout.Alignment.values().firstOrNull { it.name == "ALIGN_RIGHT" }
            ?: Layout.Alignment.ALIGN_NORMAL
}
