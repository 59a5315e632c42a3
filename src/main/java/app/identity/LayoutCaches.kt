package app.identity

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.TextStyle

/**
 * Returns [previous] or the shared last instance of [c0.b_2] when it was built for the same
 * inputs; otherwise builds a new one and stores it as the shared last instance.
 */
object LayoutCaches {

    fun obtain(
        previous: c0.b_2?,
        direction: LayoutDirection,
        style: TextStyle,
        density: n1.b_2,
        resolver: FontFamily.Resolver,
    ): c0.b_2 {
        // Direction and resolver must be the same instances and style must be equal. Density is
        // matched on c() only.
        if (previous != null && direction === previous.a && style == previous.b &&
            density.c() == previous.c.c() && resolver === previous.d
        ) {
            return previous
        }
        // There is one shared slot. Every miss overwrites it, so alternating between two inputs
        // rebuilds each time.
        val cached = c0.b_2.h
        if (cached != null && direction === cached.a && style == cached.b &&
            density.c() == cached.c.c() && resolver === cached.d
        ) {
            return cached
        }
        val created = c0.b_2(direction, StyleDefaults.resolve(style, direction), density, resolver)
        c0.b_2.h = created
        return created
    }
}
