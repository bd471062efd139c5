/*
 * Told which loader's track has been removed.
 */
package source

interface LoadCallback {
    fun onTrackRemoved(loader: SequentialLoader)
}
