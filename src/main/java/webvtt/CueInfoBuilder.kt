package webvtt

import cue.CueBuilder

/** A WebVTT cue's text and the settings read for it. */
class CueInfoBuilder {
    var text: CharSequence? = null
    val settings = LinkedHashMap<String, String>()

    fun build() = CueBuilder(text, settings)
}
