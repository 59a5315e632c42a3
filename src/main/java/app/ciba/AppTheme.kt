/*
 * Sets the app's Material 3 look: a light and a dark colour scheme, one set of rounded shapes and
 * one typography set, all built once as top-level values. AppTheme reads the night-mode bits of
 * the current configuration, picks one of the two schemes and passes it to MaterialTheme with the
 * shared shapes and typography. Every screen wrapped in AppTheme therefore gets the same
 * instances.
 */
package app.ciba

import android.content.res.Configuration
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Roles not listed here keep lightColorScheme's defaults, and secondary reuses the same colour as
 * primary.
 */
val LightColors = lightColorScheme(
    primary = Color(4283385573),
    onPrimary = Color.White,
    primaryContainer = Color(4293388799),
    onPrimaryContainer = Color(4282595530),
    secondary = Color(4283385573),
    onSecondary = Color.White,
    background = Color(4294178040),
    onBackground = Color(4279769115),
    surface = Color.White,
    onSurface = Color(4279769115),
    surfaceVariant = Color(4293717491),
    onSurfaceVariant = Color(4283849318),
    error = Color(4290321436),
    onError = Color.White,
    outline = Color(4292204512),
    outlineVariant = Color(4293191148),
)

/**
 * This is the dark counterpart of the light scheme. Secondary again matches primary, and roles not
 * listed fall back to darkColorScheme's defaults.
 */
val DarkColors = darkColorScheme(
    primary = Color(4289049852),
    onPrimary = Color(4280163147),
    primaryContainer = Color(4281413249),
    onPrimaryContainer = Color(4292929535),
    secondary = Color(4289049852),
    onSecondary = Color(4280163147),
    background = Color(4279111185),
    onBackground = Color(4293717231),
    surface = Color(4279769115),
    onSurface = Color(4293717231),
    surfaceVariant = Color(4280690219),
    onSurfaceVariant = Color(4290033343),
    error = Color(4294472049),
    onError = Color(4282714634),
    outline = Color(4282006081),
    outlineVariant = Color(4280953392),
)

// Corner sizes are given as percentages of the shape's smaller side.
val AppShapes = Shapes(
    extraSmall = RoundedCornerShape(percent = 7),
    small = RoundedCornerShape(percent = 9),
    medium = RoundedCornerShape(percent = 12),
    large = RoundedCornerShape(percent = 16),
    extraLarge = RoundedCornerShape(percent = 22),
)

/**
 * Starts from the default Material 3 Typography and copies only six styles with heavier weights
 * and tighter tracking; every other style keeps its default. For example, titleLarge becomes 20.sp
 * bold with -0.01em letter spacing, which is 0.2sp tighter per character at that size.
 */
val AppTypography = Typography().let { base ->
    Typography(
        headlineMedium = base.headlineMedium.copy(fontWeight = FontWeight.Bold, letterSpacing = (-0.02).em),
        headlineSmall = base.headlineSmall.copy(fontWeight = FontWeight.Bold, letterSpacing = (-0.02).em),
        titleLarge = base.titleLarge.copy(
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = (-0.01).em,
        ),
        titleMedium = base.titleMedium.copy(fontWeight = FontWeight.SemiBold),
        titleSmall = base.titleSmall.copy(fontWeight = FontWeight.SemiBold),
        labelLarge = base.labelLarge.copy(fontWeight = FontWeight.SemiBold),
    )
}

/** App theme that follows the device's light/dark night mode. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // Masking uiMode keeps only the night bits, so both UI_MODE_NIGHT_NO and
    // UI_MODE_NIGHT_UNDEFINED fall through to the light scheme.
    val dark = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES
    // Only the colour scheme changes between modes; shapes and typography are the same in both.
    MaterialTheme(
        colorScheme = if (dark) DarkColors else LightColors,
        shapes = AppShapes,
        typography = AppTypography,
        content = content,
    )
}
