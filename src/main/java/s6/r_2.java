package s6;

import com.google.crypto.tink.proto.AesEaxKey;
import com.google.crypto.tink.proto.AesEaxParams;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/**
 * A parsed AesEaxKey proto: B() its version, z() its key value, A() its parameters.
 */
public final class r_2 {
    public static r_2 D(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new r_2(AesEaxKey.parseFrom(data, registry));
    }

    public int B() {
        return this.key.getVersion();
    }

    public KeyValue z() {
        return new KeyValue(this.key.getKeyValue());
    }

    public Params A() {
        return new Params(this.key.getParams());
    }

    private final AesEaxKey key;

    private r_2(AesEaxKey key) {
        this.key = key;
    }

    /**
     * AES-EAX parameters: y() the IV size.
     */
    public static final class Params {
        public int y() {
            return this.params.getIvSize();
        }

        private final AesEaxParams params;

        private Params(AesEaxParams params) {
            this.params = params;
        }
    }
}
