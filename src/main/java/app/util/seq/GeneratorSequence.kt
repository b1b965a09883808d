/*
 * Each iterator() call hands a new SequenceIterator this sequence's seed and step functions.
 */
package app.util.seq

/**
 * The sequence SequenceIterator walks: initialValue first, then nextFunction of the previous value,
 * until a null.
 */
internal class GeneratorSequence<T>(
    val initialValue: () -> T?,
    val nextFunction: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = SequenceIterator(this)
}
