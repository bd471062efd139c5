package engine.plugin

import android.os.Looper
import app.holder.ValueHolder
import engine.MessengerImpl
import engine.host.EnginePlugin
import engine.host.PluginBinding
import io.flutter.embedding.engine.renderer.j_2
import messaging.EventOutput
import messaging.MessageHandler
import messaging.QueueOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import platform.RendererSlot
import util.EventRelay
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class EnginePluginTest {
    @Test
    fun pluginAttachesAndDetaches() {
        val plugin: EnginePlugin = EngineLifecyclePlugin()
        val binding = PluginBinding()
        plugin.onAttachedToEngine(binding)
        plugin.onDetachedFromEngine(binding)
        assertEquals(Looper.getMainLooper(), Looper.myLooper())
    }
}
