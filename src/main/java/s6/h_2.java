package s6;

import com.google.crypto.tink.proto.AesCtrHmacAeadKey;
import com.google.crypto.tink.proto.HashType;
import com.google.crypto.tink.proto.HmacParams;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

/**
 * A parsed AesCtrHmacAeadKey proto: B() its version, z() its AES-CTR key, A() its HMAC key.
 */
public final class h_2 {
    public static h_2 D(ByteString data, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        return new h_2(AesCtrHmacAeadKey.parseFrom(data, registry));
    }

    public int B() {
        return this.key.getVersion();
    }

    public Part z() {
        return new Part(this.key.getAesCtrKey().getKeyValue(), null);
    }

    public Part A() {
        return new Part(this.key.getHmacKey().getKeyValue(), this.key.getHmacKey().getParams());
    }

    private final AesCtrHmacAeadKey key;

    private h_2(AesCtrHmacAeadKey key) {
        this.key = key;
    }

    /**
     * One of the two keys: A() its key value, B() its HMAC parameters (the HMAC key only).
     */
    public static final class Part {
        public KeyValue A() {
            return new KeyValue(this.keyValue);
        }

        public Params B() {
            return new Params(this.params);
        }

        private final ByteString keyValue;
        private final HmacParams params;

        private Part(ByteString keyValue, HmacParams params) {
            this.keyValue = keyValue;
            this.params = params;
        }
    }

    /**
     * HMAC parameters: A() the tag size, z() the hash.
     */
    public static final class Params {
        public int A() {
            return this.params.getTagSize();
        }

        public HashType z() {
            return this.params.getHash();
        }

        private final HmacParams params;

        private Params(HmacParams params) {
            this.params = params;
        }
    }
}
