package flow

import flowinternal.Markers
import java.util.concurrent.atomic.AtomicReference

/** A value that is swapped atomically; null is held as Markers.NULL_VALUE. */
class MutableValue(initial: Any?) {
    private val value = AtomicReference(initial ?: Markers.NULL_VALUE)

    fun current(): Any? = value.get().takeUnless { it === Markers.NULL_VALUE }

    fun compareAndSwap(expected: Any?, next: Any?) = value.compareAndSet(expected, next)
}
