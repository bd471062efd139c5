package s6;

/**
 * A key's output prefix type, in the order of its numbers in the key protos.
 */
public enum q1_2 {
    UNKNOWN_PREFIX, TINK, LEGACY, RAW, CRUNCHY;

    public int b() {
        return ordinal();
    }
}
