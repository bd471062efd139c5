package i1;

/**
 * An audio track's callback: a the track it reports for, b the sink that owns it.
 */
public final class h0_2 {
    public final Track a;
    public final m0_2 b;

    public h0_2(Track track, m0_2 owner) {
        this.a = track;
        this.b = owner;
    }

    /**
     * The track: a its id.
     */
    public static final class Track {
        public final int a;

        public Track(int id) {
            this.a = id;
        }
    }
}
