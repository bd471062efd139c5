package text

import cue.CaptionCue

/** The cues of one sample, with their start and duration (unset: -9223372036854775807). */
class CueGroupResult(val startUs: Long, val durationUs: Long, val cues: List<CaptionCue>)
