/*
 * Turns WebVTT cue settings and cue markup into cue data. parseCueSettings writes recognised
 * settings into a CueInfoBuilder's map. parseCueText makes a single pass over the markup. It keeps
 * a list of open tags with their start offsets and applies a span for b, i or u when the tag
 * closes or when the text ends.
 */
package webvtt

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan

object VttCueDecoder {
    private val SETTING_NAMES = setOf("line", "position", "size", "align")
    private val ENTITIES = mapOf("amp" to "&", "lt" to "<", "gt" to ">", "nbsp" to "\u00A0")

    /** Reads the settings line, position, size and align into the builder; others are ignored. */
    fun parseCueSettings(settings: String, builder: CueInfoBuilder) {
        // Splits on runs of whitespace after trimming, so "line:0   align:start" gives two
        // settings; a repeated name overwrites its earlier value in the map.
        for (setting in settings.trim().split(Regex("\\s+"))) {
            // The limit of 2 keeps any further colons in the value, so "position:50%:x" yields the
            // value "50%:x"; a setting without a colon is skipped.
            val parts = setting.split(':', limit = 2)
            if (parts.size == 2 && parts[0] in SETTING_NAMES) {
                builder.settings[parts[0]] = parts[1]
            }
        }
    }

    /** The cue's text: b, i and u become spans, other tags are dropped and entities decoded. */
    fun parseCueText(id: String?, markup: String, styles: List<*>): CharSequence {
        val text = SpannableStringBuilder()
        val openTags = ArrayList<Pair<String, Int>>()
        var index = 0
        while (index < markup.length) {
            val char = markup[index]
            // A '<' with no later '>', or a '&' with no later ';', gets end -1 and is copied as a
            // plain character.
            val end = when (char) {
                '<' -> markup.indexOf('>', index)
                '&' -> markup.indexOf(';', index)
                else -> -1
            }
            if (end < 0) {
                text.append(char)
                index++
                continue
            }
            val token = markup.substring(index + 1, end)
            index = end + 1
            if (char == '&') {
                // Entities outside the four known ones are kept as written, so "&foo;" stays
                // "&foo;".
                text.append(ENTITIES[token] ?: "&$token;")
            } else if (token.startsWith("/")) {
                // Closes the most recently opened tag of that name, so nested tags of the same
                // name close innermost first; a closing tag with no opener is dropped.
                val open = openTags.indexOfLast { it.first == token.substring(1).trim() }
                if (open >= 0) {
                    applySpan(text, openTags[open].first, openTags[open].second)
                    openTags.removeAt(open)
                }
            } else {
                // Only the name before the first '.' or space is kept, so "<c.yellow>" opens "c"
                // and "<v speaker>" opens "v"; the span will start at the current text length.
                openTags.add(token.split('.', ' ')[0] to text.length)
            }
        }
        // Tags left open span to the end of the text.
        for ((name, start) in openTags) {
            applySpan(text, name, start)
        }
        return text
    }

    private fun applySpan(text: SpannableStringBuilder, name: String, start: Int) {
        val span = when (name) {
            "b" -> StyleSpan(Typeface.BOLD)
            "i" -> StyleSpan(Typeface.ITALIC)
            "u" -> UnderlineSpan()
            else -> return
        }
        // Exclusive-exclusive flags stop characters appended later at either edge from joining the
        // span; names other than b, i and u return above without a span.
        text.setSpan(span, start, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
