/*
 * Gathers a cue's text, settings and optional image into a CaptionCue.
 */
package cue

import android.graphics.Bitmap

class CueBuilder(var text: CharSequence?, private val settings: Map<String, String>) {
    var image: Bitmap? = null

    fun build() = CaptionCue(text, image, settings)
}
