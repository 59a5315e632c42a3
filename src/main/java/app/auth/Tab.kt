/*
 * Pairs a route string with the label and icon shown for one tab.
 */
package app.auth

import androidx.compose.ui.graphics.vector.ImageVector

data class Tab(
    @JvmField
    val route: String,
    @JvmField
    val label: String,
    @JvmField
    val icon: ImageVector
)
