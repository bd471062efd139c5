package source

/** Loads one source; its track groups are set once it is prepared. */
class SequentialLoader {
    lateinit var trackGroups: TrackGroupList

    fun assertPrepared() {
        check(::trackGroups.isInitialized) { "Not prepared" }
    }
}
