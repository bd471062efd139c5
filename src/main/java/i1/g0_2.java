package i1;

/**
 * A callback of the sink a.
 */
public final class g0_2 {
    public final m0_2 a;

    public g0_2(m0_2 sink) {
        this.a = sink;
    }
}
