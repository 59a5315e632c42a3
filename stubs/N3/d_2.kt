// R8 name of kotlin.coroutines.Continuation (decision 2).
package N3

typealias d_2<T> = kotlin.coroutines.Continuation<T>
