package util;

/**
 * An immutable byte sequence.
 */
public final class Bytes {
    /**
     * Copies the bytes, so later changes to the array do not reach the sequence.
     */
    public static Bytes copyFrom(byte[] bytes) {
        return new Bytes(bytes.clone());
    }

    public byte[] toByteArray() {
        return this.bytes.clone();
    }

    private final byte[] bytes;

    private Bytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
