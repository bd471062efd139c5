/*
 * Wraps a fixed vararg array of track groups that may contain nulls.
 */
package source

import common.MediaTrackGroup

class TrackGroupList(private vararg val groups: MediaTrackGroup?) {
    val length get() = groups.size

    fun get(index: Int) = groups[index]
}
