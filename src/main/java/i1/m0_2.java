package i1;

import app.holder.ValueHolder;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The audio sink: j its current track callback, n the holder of its renderer, p its
 * configuration, t its output, W the elapsedRealtime of its last feed, O whether it may wake the
 * renderer, N whether its track has ended. c0 counts the tracks not yet released.
 */
public final class m0_2 {
    public static final AtomicInteger c0 = new AtomicInteger();

    public h0_2 j;
    public ValueHolder n;
    public j0_2 p;
    public c0_2 t;
    public long W;
    public boolean O;
    public boolean N;
}
