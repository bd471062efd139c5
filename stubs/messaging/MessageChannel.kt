// Stand-in for the app engine that loads the plug-in: its binary messenger.
package messaging

import java.nio.ByteBuffer
import queue.BackgroundQueue

interface MessageChannel {
    fun sendData(channel: String, buffer: ByteBuffer, callback: ReplyCallback?)

    fun sendBuffer(channel: String, buffer: ByteBuffer)

    fun createQueue(options: QueueOptions): BackgroundQueue?

    fun addListener(channel: String, handler: MessageHandler?, queue: BackgroundQueue?)

    fun addListener(channel: String, handler: MessageHandler?)
}
