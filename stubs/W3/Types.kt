// R8 names of kotlin.jvm.functions types used with their own members (ARCHITECTURE decision 2).
package W3

typealias a_2<R> = kotlin.jvm.functions.Function0<R>
typealias l_2<P1, R> = kotlin.jvm.functions.Function1<P1, R>
typealias p_2<P1, P2, R> = kotlin.jvm.functions.Function2<P1, P2, R>
