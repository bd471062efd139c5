package audio;

/**
 * An audio track's callback: the sink that owns it.
 */
public final class TrackCallback {
    public final AudioSink owner;

    public TrackCallback(AudioSink owner) {
        this.owner = owner;
    }
}
