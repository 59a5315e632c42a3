// Stands for material3 Typography under its R8 name: the real Typography with the R8 names of the
// styles the app reads (letters in declaration order).
package h0

import androidx.compose.material3.Typography

class q1_2(private val real: Typography) {
    val c get() = real.displaySmall
    val f get() = real.headlineSmall
    val g get() = real.titleLarge
    val h get() = real.titleMedium
    val j get() = real.bodyLarge
    val k get() = real.bodyMedium
    val l get() = real.bodySmall
    val n get() = real.labelMedium
}
