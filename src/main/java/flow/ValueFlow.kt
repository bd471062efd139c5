/*
 * A suspending source that hands its values to a ValueCollector.
 */
package flow

interface ValueFlow {
    suspend fun collectFlow(collector: ValueCollector)
}
