// Stand-in for the app engine that loads the plug-in: a handler of the messages sent on a channel.
package messaging

import java.nio.ByteBuffer

fun interface MessageHandler {
    fun onMessage(message: ByteBuffer?, reply: ReplyCallback)
}
