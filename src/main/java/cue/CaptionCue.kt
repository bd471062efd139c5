package cue

import android.graphics.Bitmap

/** A subtitle cue: its text or image, and its WebVTT settings (line, position, size, align). */
class CaptionCue(val text: CharSequence?, val image: Bitmap?, val settings: Map<String, String>)
