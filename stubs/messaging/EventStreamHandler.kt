// Stand-in for the app engine that loads the plug-in: handles a listener of an event stream.
package messaging

interface EventStreamHandler {
    fun setListener(arguments: Any?, events: EventOutput?)

    fun onCancel()
}
