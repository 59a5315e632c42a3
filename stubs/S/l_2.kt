// R8 name of androidx.compose.animation.AnimatedContentScope (decision 2).
package S

typealias l_2 = androidx.compose.animation.AnimatedContentScope
