/*
 * Checks ValueHolder against media-playback delegates: a CompositePeriod fed by loaders that
 * report prepared tracks, a MediaCodec whose calls are captured by a Robolectric shadow, a map of
 * timed items, and the delegate types chosen by integer kinds. Period callbacks land in events in
 * call order. Codec calls land in RecordingCodec's companion lists, where the test reads them by
 * index.
 */
package app.holder

import android.media.MediaCodec
import android.os.Bundle
import common.MediaTrackGroup
import decoder.CryptoDescriptor
import drm.CryptoSettings
import flow.MutableValue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaCodec
import period.CompositePeriod
import source.SequentialLoader
import source.TrackGroupList
import state.StateValues
import timing.TimedItem
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [MediaCallsTest.RecordingCodec::class])
class MediaCallsTest {
    /**
     * Replaces three MediaCodec methods: parameter bundles are stored as they are, buffer queues
     * as space-joined argument strings, and the secure variant leaves out size and keeps its
     * CryptoInfo.
     */
    @Implements(MediaCodec::class)
    class RecordingCodec : ShadowMediaCodec() {
        @Implementation
        protected fun setParameters(params: Bundle) {
            calls.add(params)
        }

        @Implementation
        protected fun queueInputBuffer(index: Int, offset: Int, size: Int, timeUs: Long, flags: Int) {
            calls.add("$index $offset $size $timeUs $flags")
        }

        @Implementation
        protected fun queueSecureInputBuffer(index: Int, offset: Int, info: MediaCodec.CryptoInfo, timeUs: Long, flags: Int) {
            calls.add("$index $offset $timeUs $flags")
            cryptoInfo = info
        }

        /**
         * Shared by every codec instance and never cleared here, so reads by index assume no
         * earlier codec calls.
         */
        companion object {
            val calls = ArrayList<Any>()
            var cryptoInfo: MediaCodec.CryptoInfo? = null
        }
    }

    private val events = ArrayList<String>()
    private val callback = object : CompositePeriod.Callback {
        override fun onPeriodPrepared(period: CompositePeriod) {
            events.add("prepared")
        }

        override fun onTrackRemoved(period: CompositePeriod) {
            events.add("removed")
        }
    }

    /**
     * A loader whose track groups are set up front, so it counts as prepared.
     */
    private fun loader(vararg groups: MediaTrackGroup) = SequentialLoader().apply { trackGroups = TrackGroupList(*groups) }

    @Test
    fun lastPreparedWrapperJoinsTrackGroups() {
        val groups = List(3) { MediaTrackGroup() }
        // Three loaders holding 2, 1 and 0 groups; the period expects one prepared call per
        // loader.
        val period = CompositePeriod(arrayOf(loader(groups[0], groups[1]), loader(groups[2]), loader()), callback)
        val holder = ValueHolder(period)
        holder.onTracksPrepared()
        holder.onTracksPrepared()
        // After two of three calls one is still pending and no callback has run.
        assertEquals(1, period.pendingPrepareCount)
        assertEquals(emptyList<String>(), events)
        holder.onTracksPrepared()
        // The third call joins the groups in loader order and reports prepared once.
        assertEquals(groups, List(period.trackGroups.length) { period.trackGroups.get(it) })
        assertEquals(listOf("prepared"), events)
        val unprepared = ValueHolder(CompositePeriod(arrayOf(SequentialLoader()), callback))
        // A loader that never received track groups makes the final join throw
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { unprepared.onTracksPrepared() }
    }

    @Test
    fun removedTrackReachesThePeriodCallback() {
        ValueHolder(CompositePeriod(arrayOf(), callback)).onTrackRemoved(SequentialLoader())
        assertEquals(listOf("removed"), events)
    }

    @Test
    fun codecCallsReachTheCodecAtOffsetZero() {
        val holder = ValueHolder(MediaCodec.createByCodecName("codec"))
        val params = Bundle()
        val crypto = CryptoDescriptor()
        holder.setParameters(params)
        // Arrives as index 1, offset 0, size 100, time 5000, flags 4: the holder inserts offset 0
        // and its second argument is the size.
        holder.queueInputBuffer(1, 100, 5000L, 4)
        holder.queueSecureInputBuffer(2, crypto, 6000L, 0)
        // These five calls are only required not to throw.
        listOf(holder::flush, holder::start, holder::shutdown, holder::awaitQueueing, holder::checkPendingError).forEach { it() }
        assertSame(params, RecordingCodec.calls[0])
        assertEquals(listOf("1 0 100 5000 4", "2 0 6000 0"), RecordingCodec.calls.drop(1))
        assertSame(crypto.frameworkCryptoInfo, RecordingCodec.cryptoInfo)
    }

    @Test
    fun itemsAreKeptUnderTheirFirstTime() {
        // First times are 5, none, 5 and 7.
        val items = listOf(TimedItem(longArrayOf(5, 9)), TimedItem(longArrayOf()), TimedItem(longArrayOf(5)), TimedItem(longArrayOf(7)))
        val holder = ValueHolder(0)
        items.forEach(holder::registerByFirstTime)
        // 5 keeps items[0] because the later items[2] does not overwrite it; the item with no
        // times is skipped.
        assertEquals(mapOf(5L to items[0], 7L to items[3]), holder.delegate)
    }

    @Test
    fun kindsAndOneLineCalls() {
        // Kinds 8, 21, 26 and 0 give HashMap, ByteScanner, AtomicInteger (starting at 0) and
        // LinkedHashMap; kind 27 gives a MutableValue reading StateValues.INITIAL.
        assertEquals(listOf(HashMap::class, util.ByteScanner::class, AtomicInteger::class, LinkedHashMap::class),
            listOf(8, 21, 26, 0).map { ValueHolder(it).delegate!!::class })
        assertEquals(0, (ValueHolder(26).delegate as AtomicInteger).get())
        assertSame(StateValues.INITIAL, ValueHolder(27).readCurrent())
        assertTrue(ValueHolder(27).delegate is MutableValue)
        val settings = CryptoSettings()
        val holder = ValueHolder(settings)
        // A CryptoSettings delegate has no playback info, returns itself as codec, reports track
        // type 1, and must accept both DRM events without throwing.
        assertNull(holder.playbackInfo())
        assertSame(settings, holder.codec())
        assertEquals(UUID.fromString("edef8ba9-79d6-4ace-a3c8-27dcd51d21ed"), holder.widevineUuid())
        assertEquals(1, holder.trackType())
        holder.onDecoderInputFormat(drm.DrmEvents())
        holder.onDecoderInitialized(drm.DrmEvents())
    }
}
