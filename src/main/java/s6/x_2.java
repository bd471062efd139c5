package s6;

import com.google.crypto.tink.proto.AesGcmKey;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/**
 * A parsed AesGcmKey proto.
 */
public final class x_2 extends VersionedKey {
    public static x_2 B(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        AesGcmKey key = AesGcmKey.parseFrom(data, registry);
        return new x_2(key.getVersion(), key.getKeyValue());
    }

    private x_2(int version, ByteString keyValue) {
        super(version, keyValue);
    }
}
