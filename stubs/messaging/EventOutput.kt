// Stand-in for the app engine that loads the plug-in: the sink of an event stream.
package messaging

fun interface EventOutput {
    fun success(event: Any?)
}
