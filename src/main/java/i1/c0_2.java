package i1;

import android.media.AudioTrack;

/**
 * The sink's output: a its AudioTrack.
 */
public final class c0_2 {
    public final AudioTrack a;

    public c0_2(AudioTrack track) {
        this.a = track;
    }
}
