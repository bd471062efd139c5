/*
 * Checks the kind-21 holder as a parser of WebVTT cues packed in MP4 boxes, and a holder of a cue
 * list acting as a subtitle. box builds a length-prefixed box, and parse feeds a byte slice to
 * parseSample and expects exactly one CueGroupResult.
 */
package app.holder

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import cue.CaptionCue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import text.CueGroupResult
import text.OutputOptions
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class SubtitleTest {
    /**
     * Big-endian size that counts the 8-byte header, then four type bytes, then the children
     * joined; box("vtte") is 8 bytes long.
     */
    private fun box(type: String, vararg content: ByteArray): ByteArray {
        val body = content.fold(ByteArray(0)) { all, part -> all + part }
        return ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray()).put(body).array()
    }

    private fun parse(data: ByteArray, offset: Int, length: Int): List<CaptionCue> {
        val results = ArrayList<Any?>()
        ValueHolder(21).parseSample(data, offset, length, OutputOptions(), results::add)
        return (results.single() as CueGroupResult).cues
    }

    @Test
    fun sampleBoxesBecomeCues() {
        // A styled cue with a settings box, an empty vtte box that yields no cue, a cue of
        // entities, and an empty vttc that yields an empty cue.
        val sample = box("vttc", box("sttg", "line:10% vertical:rl align:start".toByteArray()),
            box("payl", " <b>Hi</b> &amp; <c.red>you</c>&nbsp;<u><i>now</i></u> ".toByteArray())) +
            box("vtte") + box("vttc", box("payl", "a &lt;&gt; b".toByteArray())) + box("vttc")
        // Two leading bytes and a trailing box lie outside the slice, so "past the end" must not
        // appear among the cues.
        val data = byteArrayOf(9, 9) + sample + box("vttc", box("payl", "past the end".toByteArray()))
        val cues = parse(data, 2, sample.size)
        // Tags are stripped, entities decoded (&nbsp; becomes U+00A0) and outer spaces trimmed.
        assertEquals(listOf("Hi & you\u00A0now", "a <> b", ""), cues.map { it.text.toString() })
        // vertical:rl is not kept in the settings.
        assertEquals(mapOf("line" to "10%", "align" to "start"), cues[0].settings)
        assertEquals(emptyMap<String, String>(), cues[1].settings)
        val text = cues[0].text as Spanned
        val spans = text.getSpans(0, text.length, Any::class.java)
        // Bold covers "Hi", italic and underline cover "now"; the c.red class adds no span.
        assertEquals(listOf("Hi", "now", "now"), spans.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        assertEquals(listOf(Typeface.BOLD, Typeface.ITALIC), spans.filterIsInstance<StyleSpan>().map { it.style })
        assertEquals(1, spans.filterIsInstance<UnderlineSpan>().size)
    }

    @Test
    fun incompleteHeadersFail() {
        // Four bytes cannot hold an 8-byte box header.
        val topLevel = assertThrows(IllegalArgumentException::class.java) { parse(ByteArray(4), 0, 4) }
        assertEquals("Incomplete Mp4Webvtt Top Level box header found.", topLevel.message)
        // A vttc whose 4-byte body cannot hold an inner header.
        val cueBox = box("vttc", ByteArray(4))
        val inner = assertThrows(IllegalArgumentException::class.java) { parse(cueBox, 0, cueBox.size) }
        assertEquals("Incomplete vtt cue box header found.", inner.message)
    }

    @Test
    fun cueListIsASubtitle() {
        val cues = listOf(CaptionCue("cue", null, emptyMap()))
        val subtitle = ValueHolder(cues)
        assertEquals(cues, subtitle.getCues(0))
        // A negative time has no cues; seek result is 0 for time -1 and -1 for time 0.
        assertEquals(emptyList<Any>(), subtitle.getCues(-1))
        assertEquals(listOf(0, -1), listOf(subtitle.getSeekResult(-1), subtitle.getSeekResult(0)))
        assertEquals(listOf(1, 2), listOf(subtitle.getRendererCount(), subtitle.getStreamType()))
        assertEquals(0L, subtitle.getDurationUs(0))
        // A single-cue list has one duration, so index 1 is rejected.
        assertThrows(IllegalArgumentException::class.java) { subtitle.getDurationUs(1) }
    }
}
