package s6;

import com.google.crypto.tink.proto.XChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/**
 * A parsed XChaCha20Poly1305Key proto.
 */
public final class t1_2 extends VersionedKey {
    public static t1_2 B(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        XChaCha20Poly1305Key key = XChaCha20Poly1305Key.parseFrom(data, registry);
        return new t1_2(key.getVersion(), key.getKeyValue());
    }

    private t1_2(int version, ByteString keyValue) {
        super(version, keyValue);
    }
}
