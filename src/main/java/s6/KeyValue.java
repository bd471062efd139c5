package s6;

import com.google.crypto.tink.shaded.protobuf.ByteString;

/**
 * A key proto's key value.
 */
public final class KeyValue {
    public int size() {
        return this.value.size();
    }

    public byte[] j() {
        return this.value.toByteArray();
    }

    private final ByteString value;

    KeyValue(ByteString value) {
        this.value = value;
    }
}
