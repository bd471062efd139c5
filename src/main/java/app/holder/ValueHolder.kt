/*
 * Implements many unrelated callback and bridge interfaces on top of one mutable delegate object,
 * and each method casts that delegate to the type it needs before working with it. Only the
 * methods matching the delegate's actual type can be used on a given instance; any other one fails
 * with a ClassCastException. The secondary constructors choose the delegate, either from an
 * integer kind or from a suspend collector block. Calls such as sendData, queueInputBuffer or
 * setParameters forward directly to a messenger or MediaCodec delegate. Others hold their own
 * logic: an atomic state update, merging track groups, parsing cue boxes and updating a
 * fingerprint dialog icon.
 */
package app.holder

import android.graphics.drawable.Drawable
import android.media.MediaCodec
import android.os.Bundle
import android.os.Parcel
import android.util.Log
import androidx.lifecycle.Observer
import audio.AudioRenderer
import audio.DispatchTask
import binder.BaseProxy
import biometric.FingerprintDialogScreen
import biometric.IconAnimations
import calls.ClientCall
import codec.CodecBridge
import com.cashplay.cashplay_mobile.R
import common.MediaConstants
import common.MediaTrackGroup
import cue.CaptionCue
import cue.CueBuilder
import decoder.CryptoDescriptor
import drm.CryptoSettings
import drm.DrmEvents
import drm.DrmSessionInfo
import engine.MessengerImpl
import flow.MutableValue
import flow.ValueCollector
import flow.ValueFlow
import flowinternal.CheckedCollector
import flowinternal.Markers
import messaging.EventOutput
import messaging.EventStreamHandler
import messaging.MessageChannel
import messaging.MessageHandler
import messaging.QueueOptions
import messaging.ReplyCallback
import period.CompositePeriod
import platform.RendererBinding
import platform.RendererSlot
import plugin.PluginCallback
import queue.BackgroundQueue
import request.RequestPayload
import service.ServiceClient
import service.ServiceProxy
import source.LoadCallback
import source.SequentialLoader
import source.TrackGroupList
import state.ActiveState
import state.FinalState
import state.PendingState
import state.StateValue
import state.StateValues
import support.TaggedValue
import tasks.CompletionSource
import text.CueGroupResult
import text.CueParser
import text.CueTimeline
import text.OutputOptions
import timing.TimedItem
import util.Assertions
import util.ByteScanner
import util.EventRelay
import util.LogHelper
import util.ResultConsumer
import webvtt.CueInfoBuilder
import webvtt.VttCueDecoder
import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext

class ValueHolder(@JvmField var delegate: Any? = null) : CueTimeline, MessageChannel, ValueFlow, RendererBinding,
    io.flutter.plugin.editing.a_2, PluginCallback, ClientCall, EventStreamHandler, CueParser, LoadCallback,
    Observer<Any?>, CodecBridge {

    // The kind selects which delegate object is created.
    constructor(kind: Int) : this() {
        // For example, kind 26 gives an AtomicInteger starting at 0, and any kind not listed, such
        // as 3, gives an empty LinkedHashMap.
        delegate = when (kind) {
            8 -> HashMap<Any?, Any?>()
            21 -> ByteScanner()
            26 -> AtomicInteger(0)
            27 -> MutableValue(StateValues.INITIAL)
            else -> LinkedHashMap<Any?, Any?>()
        }
    }

    /**
     * The block is stored as the delegate and is run later by collectFlow with a checked collector
     * as its receiver.
     */
    constructor(value: suspend ValueCollector.() -> Unit) : this() {
        delegate = value
    }

    fun playbackInfo(): DrmSessionInfo? {
        return null
    }

    fun readCurrent(): StateValue {
        return (this.delegate as MutableValue).current() as StateValue
    }

    fun codec(): CryptoSettings {
        return this.delegate as CryptoSettings
    }

    fun widevineUuid(): UUID {
        return MediaConstants.WIDEVINE_UUID
    }

    fun trackType(): Int {
        return 1
    }

    fun onAudioSinkError(exception: Exception) {
        LogHelper.error("MediaCodecAudioRenderer", "Audio sink error", exception)
        // The DispatchTask is posted only when the dispatcher has a handler; without one the error
        // is logged but never dispatched.
        val dispatcher = (this.delegate as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler
        if (handler != null) {
            handler.post(DispatchTask(dispatcher, exception, 8))
        }
    }

    fun onTracksPrepared() {
        val compositePeriod = this.delegate as CompositePeriod
        // Only the call that brings the pending count to zero or below builds the track list, so
        // with three wrappers the first two calls return early.
        if (--compositePeriod.pendingPrepareCount > 0) {
            return
        }
        var totalGroups = 0
        // Group order follows wrapper order: for wrappers holding 2, 1 and 3 groups, the array has
        // 6 slots, filled as slots 0–1 from the first wrapper, slot 2 from the second and slots
        // 3–5 from the third.
        for (wrapper in compositePeriod.wrappers) {
            wrapper.assertPrepared()
            totalGroups += wrapper.trackGroups.length
        }
        val groups = arrayOfNulls<MediaTrackGroup>(totalGroups)
        var groupIndex = 0
        for (wrapper in compositePeriod.wrappers) {
            wrapper.assertPrepared()
            val count = wrapper.trackGroups.length
            var index = 0
            while (index < count) {
                wrapper.assertPrepared()
                groups[groupIndex] = wrapper.trackGroups.get(index)
                index++
                groupIndex++
            }
        }
        // The callback runs only after trackGroups is assigned, so the listener sees the full
        // merged list.
        compositePeriod.trackGroups = TrackGroupList(*groups)
        compositePeriod.callback.onPeriodPrepared(compositePeriod)
    }

    fun onDecoderInputFormat(events: DrmEvents) {}

    fun updateState(newState: StateValue) {
        val holder = this.delegate as MutableValue
        var current: Any?
        var next: Any?
        // Retry until the swap succeeds against an unchanged current value.
        do {
            current = holder.current()
            val currentState = current as StateValue?
            next = if (currentState is PendingState || currentState == StateValues.INITIAL) {
                newState
            } else if (currentState is ActiveState) {
                // The priority comparison is strict: an active state with priority 2 replaced by
                // newState of priority 3 gives 3, but equal priority 2 keeps the current state.
                if (newState.priority > currentState.priority) newState else currentState
            } else if (currentState is FinalState) {
                // A final state is never replaced, so the swap writes back the same value.
                currentState
            } else {
                throw NoWhenBranchMatchedException()
            }
            // Null current and next values are passed to compareAndSwap as Markers.NULL_VALUE.
            if (current == null) {
                current = Markers.NULL_VALUE
            }
            if (next == null) {
                next = Markers.NULL_VALUE
            }
        } while (!holder.compareAndSwap(current, next))
    }

    override fun setParameters(params: Bundle) {
        (this.delegate as MediaCodec).setParameters(params)
    }

    override fun accept(client: Any?, completion: Any?) {
        val completionSource = completion as CompletionSource
        val proxy: BaseProxy = (client as ServiceClient).getService() as ServiceProxy
        val payload = this.delegate as RequestPayload
        // The Parcel is recycled in the finally block, so it is released even if transact throws.
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(proxy.descriptor)
        parcel.writeInt(1)
        payload.writeToParcel(parcel, 0)
        try {
            // Transaction code 1 is sent with flag 1, which is IBinder.FLAG_ONEWAY, matching the
            // null reply parcel.
            proxy.remote.transact(1, parcel, null, 1)
        } finally {
            parcel.recycle()
        }
        // The completion is set only after transact returns; if transact throws, the exception
        // propagates and the result is never set.
        completionSource.setResult(null)
    }

    override fun queueInputBuffer(index: Int, size: Int, presentationTimeUs: Long, flags: Int) {
        (this.delegate as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun queueSecureInputBuffer(index: Int, cryptoData: CryptoDescriptor, presentationTimeUs: Long, flags: Int) {
        (this.delegate as MediaCodec).queueSecureInputBuffer(index, 0, cryptoData.frameworkCryptoInfo, presentationTimeUs, flags)
    }

    override fun getSeekResult(timeUs: Long): Int {
        // Negative times map to 0 and every other time, including 0, maps to -1.
        return if (timeUs < 0L) 0 else -1
    }

    override fun sendData(channel: String, buffer: ByteBuffer, callback: ReplyCallback?) {
        (delegate as MessengerImpl).sendData(channel, buffer, callback)
    }

    override fun createQueue(options: QueueOptions): BackgroundQueue? {
        return (delegate as MessengerImpl).createQueue(options)
    }

    override fun flush() {
    }

    override fun release() {
        (this.delegate as RendererSlot).renderer = null
    }

    override fun getDurationUs(trackIndex: Int): Long {
        // Only track index 0 is accepted; any other index fails the argument check.
        Assertions.checkArgument(trackIndex == 0)
        return 0L
    }

    override fun awaitQueueing() {}

    override fun onTrackRemoved(loader: SequentialLoader) {
        val compositePeriod = this.delegate as CompositePeriod
        compositePeriod.callback.onTrackRemoved(compositePeriod)
    }

    override fun parseSample(data: ByteArray, offset: Int, length: Int, outputOptions: OutputOptions, output: ResultConsumer) {
        val scanner = this.delegate as ByteScanner
        // The limit is set to offset + length before the position moves to offset, so reads stay
        // inside this sample's slice of data.
        scanner.reset(data, offset + length)
        scanner.setPosition(offset)
        val cues = ArrayList<CaptionCue>()
        while (scanner.bytesLeft() > 0) {
            Assertions.checkArgument("Incomplete Mp4Webvtt Top Level box header found.", scanner.bytesLeft() >= 8)
            // Each top-level box starts with a 4-byte size and then a 4-byte type; the size
            // includes those 8 header bytes.
            var remaining = scanner.readInt()
            // Cue container box
            if (scanner.readInt() == 1987343459) {
                remaining -= 8
                var cueText: CharSequence? = null
                var builder: CueBuilder? = null
                // Child sizes also include their own 8-byte header. For a container of size 40,
                // remaining starts at 32; a child of size 20 has a 12-byte payload and leaves 32 −
                // 8 − 12 = 12.
                while (remaining > 0) {
                    Assertions.checkArgument("Incomplete vtt cue box header found.", remaining >= 8)
                    val boxSize = scanner.readInt()
                    val boxType = scanner.readInt()
                    remaining -= 8
                    val payloadLength = boxSize - 8
                    val bytes = scanner.data
                    val position = scanner.position
                    // The payload is decoded as UTF-8 from the current position before the scanner
                    // skips past it, which is why data and position are read first.
                    val payload = String(bytes, position, payloadLength, StandardCharsets.UTF_8)
                    scanner.skipBytes(payloadLength)
                    remaining -= payloadLength
                    // Settings box
                    if (boxType == 1937011815) {
                        val settings = CueInfoBuilder()
                        VttCueDecoder.parseCueSettings(payload, settings)
                        builder = settings.build()
                        // A settings box replaces any earlier settings builder, so the last one in
                        // the container wins.
                        continue
                    }
                    // Payload box
                    if (boxType == 1885436268) {
                        // Leading and trailing characters at or below space are trimmed before the
                        // cue text is parsed.
                        cueText = VttCueDecoder.parseCueText(null, payload.trim { it <= ' ' }, Collections.EMPTY_LIST)
                    }
                }
                // A container without a payload box still yields a cue, with empty text.
                if (cueText == null) {
                    cueText = ""
                }
                val cue: CaptionCue
                if (builder != null) {
                    builder.text = cueText
                    builder.image = null
                    cue = builder.build()
                } else {
                    // Without a settings box, a default CueInfoBuilder supplies the layout for the
                    // cue.
                    val settings = CueInfoBuilder()
                    settings.text = cueText
                    cue = settings.build().build()
                }
                cues.add(cue)
                continue
            }
            // A box of any other type is skipped whole: its size minus the 8 header bytes already
            // read.
            remaining -= 8
            scanner.skipBytes(remaining)
        }
        // All cues found in the sample are emitted together as one CueGroupResult, using the same
        // constant for both time values.
        output.accept(CueGroupResult(-9223372036854775807L, -9223372036854775807L, cues))
    }

    override fun addListener(channel: String, handler: MessageHandler?, queue: BackgroundQueue?) {
        (delegate as MessengerImpl).addListener(channel, handler, queue)
    }

    override fun checkPendingError() {}

    override fun onCancel() {
        // The delegate here is another ValueHolder, and the relay is that holder's delegate.
        val relay = (this.delegate as ValueHolder).delegate as EventRelay
        relay.sink = null
        relay.refresh()
    }

    override suspend fun collectFlow(collector: ValueCollector) {
        // The checked collector is built from the caller's coroutine context and released in
        // finally, even when the block throws or is cancelled.
        val checkedCollector = CheckedCollector(collector, coroutineContext)
        try {
            (this.delegate as suspend ValueCollector.() -> Unit).invoke(checkedCollector)
        } finally {
            checkedCollector.release()
        }
    }

    override fun sendBuffer(channel: String, buffer: ByteBuffer) {
        (delegate as MessengerImpl).sendData(channel, buffer, null)
    }

    override fun getCues(positionUs: Long): List<*> {
        // For any position at or above zero, the same delegate list is returned; negative
        // positions get an empty list.
        return if (positionUs >= 0L)
            this.delegate as List<*>
        else
            Collections.EMPTY_LIST
    }

    override fun addListener(channel: String, handler: MessageHandler?) {
        (delegate as MessengerImpl).addListener(channel, handler, null)
    }

    override fun shutdown() {}

    override fun start() {}

    override fun setListener(arguments: Any?, events: EventOutput?) {
        // The events output is wrapped with tag 6 before it becomes the relay's sink.
        val sink = TaggedValue(6, events)
        // setListener and onCancel act on the same nested relay; each sets its sink and then calls
        // refresh.
        val relay = (this.delegate as ValueHolder).delegate as EventRelay
        relay.sink = sink
        relay.refresh()
    }

    override fun setRenderer(renderer: io.flutter.embedding.engine.renderer.FlutterRenderer?) {
        (delegate as RendererSlot).renderer = renderer
    }

    override fun getStreamType(): Int {
        return 2
    }

    override fun onChanged(value: Any?) {
        val dialogState = value as Int
        val fragment = this.delegate as FingerprintDialogScreen
        val handler = fragment.handler
        val resetIconRunnable = fragment.resetIconRunnable
        // The pending reset is removed first and posted again at the end, so each change restarts
        // the 2000 ms countdown.
        handler.removeCallbacks(resetIconRunnable)
        if (fragment.iconView != null) {
            val previousState = fragment.viewModel.fingerprintIconState
            val context = fragment.getHostContext()
            var drawable: Drawable? = null
            if (context == null) {
                Log.w("FingerprintFragment", "Unable to get asset. Context is null.")
            } else {
                var resId = R.drawable.fingerprint_dialog_fp_icon
                // Transitions that set a drawable are 0→1 and 2→1 (fingerprint icon), 1→2 (error
                // icon) and 1→3 (fingerprint icon); any other pair leaves drawable null.
                if (previousState != 0 || dialogState != 1) {
                    if (previousState == 1 && dialogState == 2) {
                        resId = R.drawable.fingerprint_dialog_error
                        drawable = context.getDrawable(resId)
                    } else if (previousState == 2 && dialogState == 1 || previousState == 1 && dialogState == 3) {
                        drawable = context.getDrawable(resId)
                    }
                } else {
                    drawable = context.getDrawable(resId)
                }
            }
            if (drawable != null) {
                fragment.iconView!!.setImageDrawable(drawable)
                // Only the 1→2 and 2→1 transitions animate; 0→1 and 1→3 set the icon without
                // animation.
                if ((previousState != 0 || dialogState != 1) && (previousState == 1 && dialogState == 2 || previousState == 2 && dialogState == 1)) {
                    IconAnimations.animate(drawable)
                }
                // The stored icon state changes only when a drawable was set, so for a transition
                // such as 0→2 the previous state stays as it was.
                fragment.viewModel.fingerprintIconState = dialogState
            }
        }
        val helpTextView = fragment.helpTextView
        if (helpTextView != null) {
            // State 2 uses the error text colour and every other state uses the normal colour,
            // even when the icon view is missing.
            helpTextView.setTextColor(if (dialogState == 2) fragment.errorTextColor else fragment.normalTextColor)
        }
        handler.postDelayed(resetIconRunnable, 2000L)
    }

    override fun getRendererCount(): Int {
        return 1
    }

    fun onDecoderInitialized(events: DrmEvents) {}

    fun registerByFirstTime(item: TimedItem) {
        val map = this.delegate as LinkedHashMap<Any?, Any?>
        val times = item.times
        // Items are keyed by their first time; an item with no times is ignored, and for a
        // repeated first time the earliest registered item is kept.
        if (times.size > 0 && !map.containsKey(times[0])) {
            map.put(item.times[0], item)
        }
    }
}
