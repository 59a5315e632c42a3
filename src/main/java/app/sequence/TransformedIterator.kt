/*
 * Walks the source sequence, applying the owning sequence's transformer to each element only when
 * next is called.
 */
package app.sequence

class TransformedIterator<T, R>(val sequence: TransformedSequence<T, R>) : Iterator<R> {
    val iterator: Iterator<T> = sequence.sequence.iterator()
    override fun hasNext(): Boolean = iterator.hasNext()
    override fun next(): R = sequence.transformer(iterator.next())
}
