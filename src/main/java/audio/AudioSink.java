package audio;

import app.holder.ValueHolder;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The audio sink: its current track callback, the holder of its renderer, its configuration, its
 * output, the elapsedRealtime of its last feed, whether it may wake the renderer and whether its
 * track has ended. unreleasedTrackCount counts the tracks not yet released.
 */
public final class AudioSink {
    public static final AtomicInteger unreleasedTrackCount = new AtomicInteger();

    public TrackCallback currentCallback;
    public ValueHolder rendererHolder;
    public SinkConfiguration configuration;
    public SinkOutput output;
    public long lastFeedElapsedRealtimeMs;
    public boolean wakeupEnabled;
    public boolean trackEnded;
}
