package p7;

/**
 * A value with a tag that tells what it is: 20 for secret key bytes, 6 for an event relay's sink.
 */
public final class f_2 {
    public final int tag;
    public final Object value;

    public f_2(int tag, Object value) {
        this.tag = tag;
        this.value = value;
    }
}
