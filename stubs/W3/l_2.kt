// R8's name of kotlin.jvm.functions.Function1, as the app uses it: untyped.
package W3

typealias l_2 = (Any?) -> Any?
