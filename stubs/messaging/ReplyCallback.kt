// Stand-in for the app engine that loads the plug-in: takes the reply to a message.
package messaging

import java.nio.ByteBuffer

fun interface ReplyCallback {
    fun reply(reply: ByteBuffer?)
}
