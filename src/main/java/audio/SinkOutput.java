/*
 * Holds the Android AudioTrack that a sink plays to, fixed at construction.
 */
package audio;

import android.media.AudioTrack;

/**
 * The sink's output.
 */
public final class SinkOutput {
    public final AudioTrack audioTrack;

    public SinkOutput(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}
