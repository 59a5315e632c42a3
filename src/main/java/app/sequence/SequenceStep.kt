/*
 * One lambda class switched by kind: 0 yields a Sequence's iterator, 1 returns the argument, any
 * other kind tests for null; the companion holds one instance of each.
 */
package app.sequence

import kotlin.jvm.internal.Lambda

class SequenceStep(arity: Int, val kind: Int) : Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        0 -> (value as Sequence<*>).iterator()
        1 -> value
        else -> value == null
    }
    companion object {
        val ITERATOR_STEP    = SequenceStep(1, 0)
        val IDENTITY_STEP    = SequenceStep(1, 1)
        val IS_NULL_STEP     = SequenceStep(1, 2)
    }
}
