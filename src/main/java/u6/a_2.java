package u6;

/**
 * An immutable byte sequence.
 */
public final class a_2 {
    /**
     * Copies the bytes, so later changes to the array do not reach the sequence.
     */
    public static a_2 a(byte[] bytes) {
        return new a_2(bytes.clone());
    }

    public byte[] toByteArray() {
        return this.bytes.clone();
    }

    private final byte[] bytes;

    private a_2(byte[] bytes) {
        this.bytes = bytes;
    }
}
