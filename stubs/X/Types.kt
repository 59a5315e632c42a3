// R8 names of foundation-layout types used as those types (ARCHITECTURE decision 2): P_2 is the
// row measure policy, I_2 the PaddingValues Scaffold hands in.
package X

typealias P_2 = androidx.compose.ui.layout.MeasurePolicy
typealias I_2 = androidx.compose.foundation.layout.PaddingValues
