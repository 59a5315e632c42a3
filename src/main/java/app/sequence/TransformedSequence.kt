/*
 * A lazily mapped sequence; each iterator call starts a fresh TransformedIterator over the source.
 */
package app.sequence

class TransformedSequence<T, R>(val sequence: Sequence<T>, val transformer: (T) -> R) : Sequence<R> {
    override fun iterator(): Iterator<R> = TransformedIterator(this)
}
