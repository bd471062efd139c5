// Stand-in for the app engine that loads the plug-in: its messenger, which hands each message to its channel's handler.
package engine

import java.nio.ByteBuffer
import messaging.MessageHandler
import messaging.QueueOptions
import messaging.ReplyCallback
import queue.BackgroundQueue

class MessengerImpl {
    private val handlers = HashMap<String, MessageHandler>()

    /** Hands the buffer to the channel's handler, and its reply to callback; with no handler the reply is null. */
    fun sendData(channel: String, buffer: ByteBuffer, callback: ReplyCallback?) {
        val handler = handlers[channel]
        if (handler == null) {
            callback?.reply(null)
        } else {
            handler.onMessage(buffer) { callback?.reply(it) }
        }
    }

    fun createQueue(options: QueueOptions) = BackgroundQueue()

    /** Sets the channel's handler; null clears it. */
    fun addListener(channel: String, handler: MessageHandler?, queue: BackgroundQueue?) {
        if (handler == null) handlers.remove(channel) else handlers[channel] = handler
    }
}
