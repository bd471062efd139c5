package flowinternal

import flow.ValueCollector
import kotlin.coroutines.CoroutineContext

/** Hands each value to collector until it is released; an emit after that fails. */
class CheckedCollector(private val collector: ValueCollector, val context: CoroutineContext) : ValueCollector {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Flow collector used after its flow ended" }
        collector.emit(value)
    }

    fun release() {
        released = true
    }
}
