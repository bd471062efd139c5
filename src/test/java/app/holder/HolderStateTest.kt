/*
 * Checks a ValueHolder built around four kinds of delegate: a request payload sent over a Binder,
 * a state slot that takes updates by priority, a flow block whose collector is shut after
 * collection, and a fingerprint dialog screen whose icon and help text change. Private helpers run
 * suspend blocks synchronously, drive a recording Binder, and build screens with views attached.
 * The main looper is advanced by hand so delayed resets can be timed to the millisecond.
 */
package app.holder

import android.graphics.Color
import android.os.Binder
import android.os.Bundle
import android.os.DeadObjectException
import android.os.Looper
import android.os.Parcel
import android.widget.ImageView
import android.widget.TextView
import biometric.FingerprintDialogScreen
import com.cashplay.cashplay_mobile.R
import flow.ValueCollector
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import request.RequestPayload
import service.ServiceClient
import service.ServiceProxy
import state.ActiveState
import state.FinalState
import state.PendingState
import state.StateValue
import tasks.CompletionSource
import java.time.Duration
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

@RunWith(RobolectricTestRunner::class)
class HolderStateTest {
    /**
     * The blocks used here never suspend, so the continuation has already stored the Result when
     * startCoroutine returns; a block that did suspend would leave out null and the !! would
     * throw.
     */
    private fun run(block: suspend () -> Unit): Result<Unit> {
        var out: Result<Unit>? = null
        block.startCoroutine(Continuation(EmptyCoroutineContext) { out = it })
        return out!!
    }

    /**
     * Sends the payload through a Binder that records the data Parcel and then either throws
     * DeadObjectException or checks the interface token "d" and records code, flags, reply, a
     * leading int and the bundle's "k" string. Returns the completion source with the recording.
     */
    private fun send(fail: Boolean): Pair<CompletionSource, List<Any?>> {
        val got = mutableListOf<Any?>()
        val remote = object : Binder() {
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                // The Parcel is recorded before anything else, so both paths can later check that
                // it was emptied.
                got.add(data)
                if (fail) throw DeadObjectException()
                data.enforceInterface("d")
                got.addAll(listOf(code, flags, reply, data.readInt(), data.readBundle()!!.getString("k")))
                return true
            }
        }
        val done = CompletionSource()
        val extras = Bundle().apply { putString("k", "v") }
        val call = { ValueHolder(RequestPayload(extras)).accept(ServiceClient(ServiceProxy(remote, "d")), done) }
        // On the failing path the DeadObjectException must come back out of accept.
        if (fail) assertThrows(DeadObjectException::class.java) { call() } else call()
        return done to got
    }

    @Test
    fun acceptSendsPayloadOneWayAndCompletes() {
        val (done, got) = send(false)
        // Code 1, flags 1 (one-way) and a null reply parcel, then the int 1 and the extra "v";
        // index 0 is the Parcel itself.
        assertEquals(listOf(1, 1, null, 1, "v"), got.drop(1))
        assertEquals(0, (got[0] as Parcel).dataSize()) // recycled
        // A successful one-way send completes the source with a null result.
        assertTrue(done.task.isDone)
        assertNull(done.task.get())
    }

    @Test
    fun acceptFailureSetsNoResult() {
        val (done, got) = send(true)
        // When the transaction throws, the source is left incomplete, yet the Parcel is still
        // emptied below.
        assertFalse(done.task.isDone)
        assertEquals(0, (got[0] as Parcel).dataSize())
    }

    /**
     * Applies each state in order to a kind-27 holder and returns what it reads back afterwards.
     */
    private fun states(vararg s: StateValue): StateValue {
        val h = ValueHolder(27)
        s.forEach { h.updateState(it) }
        return h.readCurrent()
    }

    @Test
    fun initialOrPendingTakesAnyState() {
        val a = ActiveState(1)
        assertSame(a, states(PendingState(5), a))
    }

    @Test
    fun activeGivesWayOnlyToHigherPriority() {
        val a = ActiveState(2)
        // ActiveState(2) keeps its place against FinalState(2) and PendingState(1): an equal or
        // lower priority does not replace it.
        assertSame(a, states(a, FinalState(2), PendingState(1)))
        val b = ActiveState(3)
        assertSame(b, states(a, b))
    }

    @Test
    fun finalNeverChanges() {
        val f = FinalState(1)
        // Once a FinalState is set, even priority 9 updates are ignored.
        assertSame(f, states(f, ActiveState(9), PendingState(9)))
    }

    @Test
    fun collectFlowEmitsInOrderThenReleases() {
        var saved: ValueCollector? = null
        val seen = mutableListOf<Any?>()
        // The block keeps its receiver so the test can try to emit after collection has ended.
        val h = ValueHolder { saved = this; emit(1); emit(2) }
        run { h.collectFlow { seen += it } }.getOrThrow()
        assertEquals(listOf<Any?>(1, 2), seen)
        // A late emit fails with IllegalStateException and, as the next check shows, never reaches
        // the consumer.
        assertTrue(run { saved!!.emit(3) }.exceptionOrNull() is IllegalStateException)
        assertEquals(listOf<Any?>(1, 2), seen)
    }

    @Test
    fun collectFlowReleasesWhenBlockThrows() {
        var saved: ValueCollector? = null
        val h = ValueHolder { saved = this; throw ArithmeticException() }
        // The block's exception passes through collectFlow, and the collector is shut on that path
        // too.
        assertTrue(run { h.collectFlow { } }.exceptionOrNull() is ArithmeticException)
        assertTrue(run { saved!!.emit(1) }.exceptionOrNull() is IllegalStateException)
    }

    /**
     * Counts calls of the reset Runnable given to each screen.
     */
    private var resets = 0
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Without a host context the screen is built with null, which onChanged treats as "change
     * nothing".
     */
    private fun screen(withContext: Boolean = true): FingerprintDialogScreen {
        val app = RuntimeEnvironment.getApplication()
        return FingerprintDialogScreen(if (withContext) app else null, Runnable { resets++ }).apply {
            iconView = ImageView(app)
            helpTextView = TextView(app)
        }
    }

    /**
     * Resource id the icon drawable was made from, or null when no drawable was ever set.
     */
    private fun icon(s: FingerprintDialogScreen) = s.iconView!!.drawable?.let { shadowOf(it).createdFromResId }

    @Test
    fun onChangedShowsFingerprintIcon() {
        // Each pair is (stored state, new state); 0→1, 2→1 and 1→3 all show the fingerprint icon,
        // store the new state and turn the help text black.
        for ((from, to) in listOf(0 to 1, 2 to 1, 1 to 3)) {
            val s = screen()
            s.viewModel.fingerprintIconState = from
            ValueHolder(s).onChanged(to)
            assertEquals(R.drawable.fingerprint_dialog_fp_icon, icon(s))
            assertEquals(to, s.viewModel.fingerprintIconState)
            assertEquals(Color.BLACK, s.helpTextView!!.currentTextColor)
        }
    }

    @Test
    fun onChangedOneToTwoShowsErrorAndResetsAfter2000ms() {
        val s = screen()
        s.viewModel.fingerprintIconState = 1
        val h = ValueHolder(s)
        h.onChanged(2)
        assertEquals(R.drawable.fingerprint_dialog_error, icon(s))
        assertEquals(2, s.viewModel.fingerprintIconState)
        assertEquals(Color.RED, s.helpTextView!!.currentTextColor)
        // A second onChanged(2) at 1000 ms replaces the pending reset, so it fires 2000 ms after
        // the latest call: 1000 + 1999 ms gives none, one more ms gives exactly one.
        idle(1000)
        h.onChanged(2) // drops the first reset
        idle(1999)
        assertEquals(0, resets)
        idle(1)
        assertEquals(1, resets)
    }

    @Test
    fun unlistedTransitionOrNoContextKeepsState() {
        for (s in listOf(screen(), screen(false))) {
            // With a context, 0→2 is not a handled transition; without one, even 0→1 is ignored;
            // both leave no drawable and state 0.
            ValueHolder(s).onChanged(if (s.getHostContext() == null) 1 else 2)
            assertNull(icon(s))
            assertEquals(0, s.viewModel.fingerprintIconState)
        }
    }
}
