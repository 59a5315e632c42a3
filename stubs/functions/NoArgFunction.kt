// The facade name of kotlin.jvm.functions.Function0 that NullableSupplier implements, untyped.
package functions

typealias NoArgFunction = () -> Any?
