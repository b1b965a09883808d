package app.util.seq

/**
 * An iterator implementation for [GeneratorSequence].
 */
internal class SequenceIterator<T>(private val sequence: GeneratorSequence<T>) : Iterator<T> {
    private var nextValue: Any? = null
    private var state: Int = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue

    /**
     * The first call uses the initial value, and later calls feed the previous value forward. A
     * null result ends the sequence.
     */
    private fun calcNext() {
        nextValue = if (state == -2) sequence.initialValue() else sequence.nextFunction(nextValue as T)
        state = if (nextValue == null) 0 else 1
    }

    override fun next(): T {
        if (state < 0) calcNext()
        if (state != 1) throw NoSuchElementException() // state is neither -2 nor -1, so state is 0.
        val result: T = nextValue as T
        // -1 makes the next hasNext or next compute a fresh value, so hasNext alone never
        // advances.
        state = -1
        return result
    }

    override fun hasNext(): Boolean {
        if (state < 0) calcNext()
        return state == 1
    }
}
