/*
 * Shows a timed splash that fades and scales its content in, holds it, fades it out and then calls
 * back. One boolean state drives two float animations; a launched effect sets it true, waits, sets
 * it false, waits for the fade-out and then calls onDone. A disposable effect sets the host
 * activity's status bar to the top gradient colour. The layout is a full-screen vertical gradient
 * with a centred column holding the mark, wordmark and taglines, plus a privacy line pinned to the
 * bottom that shares the fade.
 */
package app.identity

import android.app.Activity
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import kotlinx.coroutines.delay

/**
 * Splash screen: an indigo gradient, a translucent circular mark holding an
 * identity-card glyph, a lowercase wordmark, a tagline and a privacy line.
 */
object SplashScreen {

    /**
     * The status-bar effect casts the LocalView context to Activity, so this must be hosted
     * directly in an activity. onDone runs about 4650 ms after the first composition, and it does
     * not run if the composable leaves composition first, because that cancels the effect.
     */
    @Composable
    @JvmStatic
    fun SplashContent(onDone: () -> Unit) {
        // Starts false, so both animations begin at their hidden values and animate when the
        // effect first sets it true.
        var appeared by remember { mutableStateOf(false) }
        // Opacity goes from 0 to 1 over 650 ms. The 650 ms wait in the effect matches this, so the
        // fade-out ends before onDone is called.
        val fade by animateFloatAsState(
            targetValue = if (appeared) 1f else 0f,
            animationSpec = tween(650),
            label = "splashFade",
        )
        // Scale grows from 0.86 to 1 over 700 ms. On exit it shrinks back to 0.86 while the
        // content fades.
        val rise by animateFloatAsState(
            targetValue = if (appeared) 1f else 0.86f,
            animationSpec = tween(700, easing = FastOutSlowInEasing),
            label = "splashRise",
        )

        // Keyed on Unit, so the sequence runs once each time this enters composition: the fade-in
        // starts at 0, the content holds for 4000 ms, the fade-out takes 650 ms, and onDone fires
        // at about 4650 ms.
        LaunchedEffect(Unit) {
            appeared = true
            delay(4000L)
            appeared = false
            delay(650L)
            onDone()
        }

        // The status bar also uses this colour, so the gradient appears to continue up under it.
        val gradientTop = Color(0xFF4F46E5)
        val gradientMiddle = Color(0xFF3730A3)
        val gradientBottom = Color(0xFF241E63)
        // Recolor the status bar to match the splash and use light icons on it.
        val view = LocalView.current
        DisposableEffect(Unit) {
            val window = (view.context as Activity).window
            window.statusBarColor = gradientTop.toArgb()
            WindowCompat.getInsetsController(window, view).isAppearanceLightStatusBars = false
            onDispose { }
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        listOf(gradientTop, gradientMiddle, gradientBottom),
                    ),
                ),
            contentAlignment = Alignment.Center,
        ) {
            // Alpha and scale apply to the whole column, so the mark and all three texts animate
            // as one.
            Column(
                modifier = Modifier.alpha(fade).scale(rise),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A 50 percent corner radius on a square 112 dp box clips it to a circle.
                Box(
                    modifier = Modifier.size(112.dp).clip(RoundedCornerShape(percent = 50))
                        .background(Color.White.copy(alpha = 0.14f)),
                    contentAlignment = Alignment.Center,
                ) {
                    // A null contentDescription marks the glyph as decorative for accessibility
                    // services.
                    Icon(
                        imageVector = AppIcons.idCard(),
                        contentDescription = null,
                        tint = Color.White,
                        modifier = Modifier.size(58.dp),
                    )
                }
                Spacer(Modifier.height(26.dp))
                Text(
                    "idpass",
                    color = Color.White,
                    fontSize = 34.sp,
                    fontWeight = FontWeight.SemiBold,
                    letterSpacing = 0.5.sp,
                )
                Spacer(Modifier.height(12.dp))
                Text(
                    "Enrol once. Sign in anywhere.",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                )
                Spacer(Modifier.height(8.dp))
                Text(
                    "Your government-verified identity, bound to this phone.",
                    color = Color.White.copy(alpha = 0.72f),
                    fontSize = 13.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.padding(horizontal = 40.dp),
                )
            }
            // It sits outside the column and is aligned to the bottom of the outer box, so it
            // fades with the content but does not scale.
            Text(
                "🔒  Private — your identity key never leaves this phone",
                color = Color.White.copy(alpha = 0.6f),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.align(Alignment.BottomCenter)
                    .padding(bottom = 40.dp)
                    .alpha(fade),
            )
        }
    }
}
