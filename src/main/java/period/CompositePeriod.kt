package period

import source.SequentialLoader
import source.TrackGroupList

/** A media period made of the wrapped loaders' periods, prepared once all of them are. */
class CompositePeriod(val wrappers: Array<SequentialLoader>, val callback: Callback) {
    var pendingPrepareCount = wrappers.size
    var trackGroups = TrackGroupList()

    interface Callback {
        fun onPeriodPrepared(period: CompositePeriod)

        fun onTrackRemoved(period: CompositePeriod)
    }
}
