package s6;

import com.google.crypto.tink.shaded.protobuf.ByteString;

/**
 * A key proto that holds only a version and a key value: z() the version, y() the key value.
 */
public class VersionedKey {
    public int z() {
        return this.version;
    }

    public KeyValue y() {
        return new KeyValue(this.keyValue);
    }

    private final int version;
    private final ByteString keyValue;

    VersionedKey(int version, ByteString keyValue) {
        this.version = version;
        this.keyValue = keyValue;
    }
}
