package n6;

import com.google.crypto.tink.proto.OutputPrefixType;
import com.google.crypto.tink.shaded.protobuf.ByteString;

/**
 * A key's serialization: its type URL, the serialized key proto, its output prefix type and its
 * id requirement (null for none).
 */
public final class o_2 {
    public final String a;
    public final ByteString c;
    public final OutputPrefixType e;
    public final Integer f;

    public o_2(String typeUrl, ByteString serializedKey, OutputPrefixType outputPrefixType, Integer idRequirement) {
        this.a = typeUrl;
        this.c = serializedKey;
        this.e = outputPrefixType;
        this.f = idRequirement;
    }
}
