package flowinternal

object Markers {
    /** Held in place of null. */
    val NULL_VALUE = Any()
}
