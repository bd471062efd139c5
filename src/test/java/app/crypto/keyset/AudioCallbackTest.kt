/*
 * Checks, under Robolectric, what KeyParserDispatcher's accept does with audio callbacks for each
 * constructor number: 25 reports an underrun, 26 reports a track release, 27 wakes the renderer,
 * 28 marks the track ended and 3 checks the capabilities listener. A renderer's dispatcher posts
 * events on its handler, so they reach the events list only after the main looper is idled. A
 * renderer built without a handler never adds an event.
 */
package app.crypto.keyset

import android.media.AudioFormat
import android.media.AudioTrack
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.holder.ValueHolder
import audio.AudioRenderer
import audio.AudioSink
import audio.CapabilitiesListener
import audio.DispatchTask
import audio.EventDispatcher
import audio.SinkCallback
import audio.SinkConfiguration
import audio.SinkOutput
import audio.TrackCallback
import audio.TrackReleasedPayload
import audio.WakeupListener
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
    /**
     * Every task the dispatcher's listener receives, in arrival order, shared by all helpers of
     * one test.
     */
    private val events = ArrayList<DispatchTask>()

    /**
     * Passing false gives the dispatcher a null handler.
     */
    private fun renderer(handler: Boolean = true) =
        AudioRenderer(EventDispatcher(if (handler) Handler(Looper.getMainLooper()) else null) { events.add(it as DispatchTask) })

    /**
     * Passing null leaves rendererHolder unset, giving a sink with no renderer.
     */
    private fun sink(r: AudioRenderer? = renderer()) = AudioSink().also { if (r != null) it.rendererHolder = ValueHolder(r) }

    /**
     * With current false the callback is not the sink's currentCallback, and such callbacks are
     * expected to be ignored.
     */
    private fun callback(s: AudioSink, current: Boolean = true) =
        TrackCallback(s).also { if (current) s.currentCallback = it }

    /**
     * Runs the tasks posted to the main looper; only then do dispatched events reach the list.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A real 44100 Hz, 16-bit stereo track, so the sink has an output whose sample rate can be
     * read.
     */
    private fun track() = AudioTrack.Builder().setAudioFormat(
        AudioFormat.Builder().setSampleRate(44100).setEncoding(AudioFormat.ENCODING_PCM_16BIT)
            .setChannelMask(AudioFormat.CHANNEL_OUT_STEREO).build()
    ).build()

    @Test
    fun underrunReportsBufferSizeDurationAndElapsed() {
        val s = sink()
        val cb = callback(s)
        // Frames of 4 bytes and a 4100-byte buffer.
        s.configuration = SinkConfiguration(4, 4100)
        s.output = SinkOutput(track())
        // Last feed 50 ms ago, expected back as elapsedMs.
        s.lastFeedElapsedRealtimeMs = SystemClock.elapsedRealtime() - 50
        KeyParserDispatcher(25).accept(cb)
        // Of the next four calls only the first should report: frame size -1 with no output gives
        // an unset duration. A non-current callback, a sink with no renderer and a renderer with
        // no handler report nothing.
        s.configuration = SinkConfiguration(-1, 4100)
        s.output = null
        KeyParserDispatcher(25).accept(cb)
        KeyParserDispatcher(25).accept(callback(s, current = false))
        KeyParserDispatcher(25).accept(callback(sink(null)))
        KeyParserDispatcher(25).accept(callback(sink(renderer(false)).also { it.configuration = SinkConfiguration(-1, 1) }))
        assertTrue(events.isEmpty())
        idle()
        assertEquals(2, events.size)
        assertEquals(4100, events[0].bufferSize)
        // At the track's 44100 Hz, 1025 frames last 1025 * 1000000 / 44100 = 23242 us, which
        // truncates to 23 ms.
        assertEquals(23L, events[0].bufferMs) // 1025 frames
        assertEquals(50L, events[0].elapsedMs)
        // An unknown frame size gives the unset time value instead of a duration.
        assertEquals(-9223372036854775807L, events[1].bufferMs)
    }

    @Test
    fun trackReleasedDecrementsCounterAndReports() {
        // The counter is static and shared by all tests, so the check is relative to its value
        // now.
        val before = AudioSink.unreleasedTrackCount.get()
        KeyParserDispatcher(26).accept(callback(sink()))
        KeyParserDispatcher(26).accept(callback(sink(null)))
        idle()
        // Both calls decrement the counter, even for the sink with no renderer, but only the sink
        // with a renderer reports an event.
        assertEquals(before - 2, AudioSink.unreleasedTrackCount.get())
        assertTrue(events.single().payload is TrackReleasedPayload)
        // A release event carries a TrackReleasedPayload and tag 0.
        assertEquals(0, events.single().tag)
    }

    @Test
    fun wakeUpNeedsCurrentCallbackHolderFlagAndListener() {
        var woke = 0
        // Builds a fresh renderer and sink for each call, so the four conditions are toggled
        // independently.
        fun wake(current: Boolean, holder: Boolean, flag: Boolean, listener: Boolean) {
            val r = renderer().also { if (listener) it.wakeupListener = WakeupListener { woke++ } }
            val s = sink(if (holder) r else null).also { it.wakeupEnabled = flag }
            KeyParserDispatcher(27).accept(callback(s, current))
        }
        // Each of these four calls drops exactly one condition, and none of them may wake the
        // renderer.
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
        // A callback that is not current must leave trackEnded false.
        KeyParserDispatcher(28).accept(callback(s, current = false))
        assertFalse(s.trackEnded)
        KeyParserDispatcher(28).accept(callback(s))
        assertTrue(s.trackEnded)
    }

    @Test
    fun defaultVariantChecksCapabilitiesReceiver() {
        val r = renderer()
        val source = SinkCallback(sink(r))
        val d = KeyParserDispatcher(3)
        d.accept(source)
        d.accept(SinkCallback(sink(null)))
        r.capabilitiesListener = CapabilitiesListener()
        assertThrows(NullPointerException::class.java) { d.accept(source) }
        r.capabilitiesListener!!.receiver = Any()
        d.accept(source)
    }

    @Test
    fun sinkErrorIsLoggedAndDispatched() {
        val e = Exception("boom")
        // Both holders log the error, but only the renderer with a handler dispatches it.
        ValueHolder(renderer()).onAudioSinkError(e)
        ValueHolder(renderer(false)).onAudioSinkError(e)
        idle()
        assertSame(e, events.single().payload)
        assertEquals(8, events.single().tag)
        // Both errors are logged under the renderer tag, with the same message and the throwable
        // attached.
        val logs = ShadowLog.getLogsForTag("MediaCodecAudioRenderer")
        assertEquals(2, logs.size)
        assertEquals("Audio sink error", logs[0].msg)
        assertSame(e, logs[0].throwable)
    }
}
