// R8 names of kotlin.jvm.functions types used with their own members (ARCHITECTURE decision 2), as the
// app uses them: untyped.
package W3

typealias a_2 = () -> Any?
typealias l_2 = (Any?) -> Any?
typealias p_2 = (Any?, Any?) -> Any?
