// Stand-in for the static value that one of R8's merged `() -> Any?` lambdas (NullableSupplier kind 1) returns;
// which library value it was cannot be told from the tree, so it is a value of its own.
package app.functions

object ResultHolder {
    @JvmField val DEFAULT_VALUE = Any()
}
