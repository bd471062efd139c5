/*
 * A suspending value callback; as a fun interface, a lambda can implement it.
 */
package flow

fun interface ValueCollector {
    suspend fun emit(value: Any?)
}
