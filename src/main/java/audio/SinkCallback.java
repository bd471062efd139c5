package audio;

/**
 * A callback of a sink.
 */
public final class SinkCallback {
    public final AudioSink sink;

    public SinkCallback(AudioSink sink) {
        this.sink = sink;
    }
}
