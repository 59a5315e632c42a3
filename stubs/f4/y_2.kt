// R8 name of kotlinx.coroutines.CoroutineScope (decision 2).
package f4

typealias y_2 = kotlinx.coroutines.CoroutineScope
