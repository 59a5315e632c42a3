/*
 * A reflective function reference whose invoke casts its argument to Sequence and returns that
 * sequence's iterator; the companion keeps one shared instance describing Sequence.iterator.
 */
package app.sequence

import kotlin.jvm.internal.FunctionReferenceImpl

class SequenceIteratorRef(arity: Int, owner: Class<*>, name: String, sig: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, sig, flags), (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? = (p0 as Sequence<*>).iterator()

    companion object {
        val ITERATOR_REF = SequenceIteratorRef(1, Sequence::class.java, "iterator", "iterator()Ljava/util/Iterator;", 0)
    }
}
