/*
 * Checks holders adapting engine messaging: a MessengerImpl used as a MessageChannel, a
 * twice-wrapped relay used as an EventStreamHandler, and a RendererSlot used as a RendererBinding.
 * Plug-in attach and detach only need to run without throwing.
 */
package engine.plugin

import app.holder.ValueHolder
import engine.MessengerImpl
import engine.host.PluginBinding
import io.flutter.embedding.engine.renderer.FlutterRenderer
import messaging.EventStreamHandler
import messaging.MessageChannel
import messaging.MessageHandler
import messaging.QueueOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import platform.RendererBinding
import platform.RendererSlot
import util.EventRelay
import java.nio.ByteBuffer

class EnginePluginTest {
    @Test
    fun pluginAttachesAndDetaches() {
        val plugin = EngineLifecyclePlugin()
        plugin.onAttachedToEngine(PluginBinding())
        plugin.onDetachedFromEngine(PluginBinding())
    }

    @Test
    fun channelHandsMessagesToItsHandlerAndRepliesBack() {
        val channel: MessageChannel = ValueHolder(MessengerImpl())
        val message = ByteBuffer.wrap(byteArrayOf(1))
        val answer = ByteBuffer.wrap(byteArrayOf(2))
        val received = ArrayList<ByteBuffer?>()
        val replies = ArrayList<ByteBuffer?>()
        // No handler yet, so the reply is null.
        channel.sendData("c", message, replies::add)
        channel.addListener("c", MessageHandler { buffer, reply -> received.add(buffer); reply.reply(answer) }, channel.createQueue(QueueOptions()))
        channel.sendData("c", message, replies::add)
        // sendBuffer reaches the handler without a reply callback, hence two received buffers but
        // only one answer.
        channel.sendBuffer("c", message)
        // The two-argument addListener with null clears the handler, so the last send gets a null
        // reply.
        channel.addListener("c", null)
        channel.sendData("c", message, replies::add)
        assertEquals(listOf(message, message), received)
        assertEquals(listOf(null, answer, null), replies)
    }

    @Test
    fun eventStreamSendsTheRelayValueUntilCancelled() {
        val relay = EventRelay("first")
        val stream: EventStreamHandler = ValueHolder(ValueHolder(relay))
        val events = ArrayList<Any?>()
        // Setting the listener sends the current "first" at once; each refresh sends the current
        // value until onCancel stops it.
        stream.setListener(null, events::add)
        relay.value = "second"
        relay.refresh()
        stream.onCancel()
        relay.refresh()
        assertEquals(listOf("first", "second"), events)
    }

    @Test
    fun rendererSlotTakesAndReleasesTheRenderer() {
        val slot = RendererSlot()
        val binding: RendererBinding = ValueHolder(slot)
        val renderer = FlutterRenderer()
        // setRenderer stores the renderer in the slot, and release sets it back to null.
        binding.setRenderer(renderer)
        assertSame(renderer, slot.renderer)
        binding.release()
        assertNull(slot.renderer)
    }
}
