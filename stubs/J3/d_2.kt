// R8 name of kotlin.Function, the marker super-interface of every FunctionN (decision 2).
package J3

typealias d_2<R> = kotlin.Function<R>
