// R8 name of androidx.core's OperationCanceledException, the real type the app constructs (ARCHITECTURE decision 2).
package B1

typealias m_2 = androidx.core.os.OperationCanceledException
