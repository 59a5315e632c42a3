// R8 name of androidx.compose.ui.layout.MeasurePolicy, used as that type (ARCHITECTURE decision 2).
package S0

typealias H_2 = androidx.compose.ui.layout.MeasurePolicy
