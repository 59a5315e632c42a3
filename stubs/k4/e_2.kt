// R8 name of kotlinx.coroutines.internal.ContextScope, the scope rememberCoroutineScope returns;
// it stands as kotlinx.coroutines.CoroutineScope (ContextScope is internal) (decision 2).
package k4

typealias e_2 = kotlinx.coroutines.CoroutineScope
