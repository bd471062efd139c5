package app.crypto.keyset

import android.media.AudioFormat
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.holder.ValueHolder
import i1.c0_2
import i1.h0_2
import i1.j0_2
import i1.m0_2
import i1.n0_2
import i1.o0
import i1.r_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AudioCallbackTest {
    private val events = ArrayList<r_2>()

    private fun renderer(handler: Boolean = true) =
        o0(c2.h0_2(if (handler) Handler(Looper.getMainLooper()) else null) { events.add(it as r_2) })

    private fun sink(r: o0? = renderer()) = m0_2().also { if (r != null) it.n = ValueHolder(r) }

    private fun callback(s: m0_2, current: Boolean = true) =
        h0_2(h0_2.Track(1), s).also { if (current) s.j = it }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun track() = AudioTrack.Builder().setAudioFormat(
        AudioFormat.Builder().setSampleRate(44100).setEncoding(AudioFormat.ENCODING_PCM_16BIT)
            .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build()
    ).build()

    @Test
    fun underrunReportsBufferSizeDurationAndElapsed() {
        val s = sink()
        val cb = callback(s)
        s.p = j0_2(4, 4100)
        s.t = c0_2(track())
        s.W = SystemClock.elapsedRealtime() - 50
        KeyParserDispatcher(25).accept(cb)
        s.p = j0_2(-1, 4100)
        s.t = null
        KeyParserDispatcher(25).accept(cb)
        KeyParserDispatcher(25).accept(callback(s, current = false))
        KeyParserDispatcher(25).accept(callback(sink(null)))
        KeyParserDispatcher(25).accept(callback(sink(renderer(false)).also { it.p = j0_2(-1, 1) }))
        assertTrue(events.isEmpty())
        idle()
        assertEquals(2, events.size)
        assertEquals(4100, events[0].bufferSize)
        assertEquals(23L, events[0].bufferMs) // 1025 frames
        assertEquals(50L, events[0].elapsedMs)
        assertEquals(-9223372036854775807L, events[1].bufferMs)
    }

    @Test
    fun trackReleasedDecrementsCounterAndReports() {
        val before = m0_2.c0.get()
        KeyParserDispatcher(26).accept(callback(sink()))
        KeyParserDispatcher(26).accept(callback(sink(null)))
        idle()
        assertEquals(before - 2, m0_2.c0.get())
        assertTrue(events.single().payload is n0_2)
        assertEquals(0, events.single().tag)
    }

    @Test
    fun wakeUpNeedsCurrentCallbackHolderFlagAndListener() {
        var woke = 0
        fun wake(current: Boolean, holder: Boolean, flag: Boolean, listener: Boolean) {
            val r = renderer().also { if (listener) it.S = g1.g0_2 { woke++ } }
            val s = sink(if (holder) r else null).also { it.O = flag }
            KeyParserDispatcher(27).accept(callback(s, current))
        }
        wake(false, true, true, true)
        wake(true, false, true, true)
        wake(true, true, false, true)
        wake(true, true, true, false)
        assertEquals(0, woke)
        wake(true, true, true, true)
        assertEquals(1, woke)
    }

    @Test
    fun endedSetOnlyForCurrentCallback() {
        val s = sink()
        KeyParserDispatcher(28).accept(callback(s, current = false))
        assertFalse(s.N)
        KeyParserDispatcher(28).accept(callback(s))
        assertTrue(s.N)
    }

    @Test
    fun defaultVariantChecksCapabilitiesReceiver() {
        val r = renderer()
        val source = i1.g0_2(sink(r))
        val d = KeyParserDispatcher(3)
        d.accept(source)
        d.accept(i1.g0_2(sink(null)))
        r.B = z1.r_2()
        assertThrows(NullPointerException::class.java) { d.accept(source) }
        r.B!!.f = Any()
        d.accept(source)
    }

    @Test
    fun sinkErrorIsLoggedAndDispatched() {
        val e = Exception("boom")
        ValueHolder(renderer()).onAudioSinkError(e)
        ValueHolder(renderer(false)).onAudioSinkError(e)
        idle()
        assertSame(e, events.single().payload)
        assertEquals(8, events.single().tag)
        val logs = ShadowLog.getLogsForTag("MediaCodecAudioRenderer")
        assertEquals(2, logs.size)
        assertEquals("Audio sink error", logs[0].msg)
        assertSame(e, logs[0].throwable)
    }
}
