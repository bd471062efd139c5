package s6;

import com.google.crypto.tink.proto.ChaCha20Poly1305Key;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/**
 * A parsed ChaCha20Poly1305Key proto.
 */
public final class j0_2 extends VersionedKey {
    public static j0_2 B(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        ChaCha20Poly1305Key key = ChaCha20Poly1305Key.parseFrom(data, registry);
        return new j0_2(key.getVersion(), key.getKeyValue());
    }

    private j0_2(int version, ByteString keyValue) {
        super(version, keyValue);
    }
}
