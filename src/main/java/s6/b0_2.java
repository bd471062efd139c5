package s6;

import com.google.crypto.tink.proto.AesGcmSivKey;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/**
 * A parsed AesGcmSivKey proto.
 */
public final class b0_2 extends VersionedKey {
    public static b0_2 B(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        AesGcmSivKey key = AesGcmSivKey.parseFrom(data, registry);
        return new b0_2(key.getVersion(), key.getKeyValue());
    }

    private b0_2(int version, ByteString keyValue) {
        super(version, keyValue);
    }
}
