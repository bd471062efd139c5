package util

import messaging.EventOutput
import support.TaggedValue

/** Relays its current value to the event output that its sink holds. */
class EventRelay(var value: Any?) {
    var sink: TaggedValue? = null

    fun refresh() {
        (sink?.value as EventOutput?)?.success(value)
    }
}
