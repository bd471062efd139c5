package text

/** A subtitle: its cues over time. */
interface CueTimeline {
    fun getCues(positionUs: Long): List<*>

    fun getSeekResult(timeUs: Long): Int

    fun getDurationUs(trackIndex: Int): Long

    fun getRendererCount(): Int
}
