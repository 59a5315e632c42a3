/*
 * A no-argument function that returns null or ResultHolder.DEFAULT_VALUE depending on kind, with
 * one shared instance for each result.
 */
package app.functions

import kotlin.jvm.internal.Lambda

class NullableSupplier(
    arity: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            // Only kind 0 gives null; every other kind falls through to the default.
            0 -> null
            else -> ResultHolder.DEFAULT_VALUE
        }

    companion object {
        @JvmField
        val NULL_SUPPLIER = NullableSupplier(0, 0)

        @JvmField
        val DEFAULT_SUPPLIER = NullableSupplier(0, 1)
    }
}
