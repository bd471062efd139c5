package aead;

import support.TaggedValue;

/**
 * A parsed key: its parameters, its secret key bytes (two for AES-CTR-HMAC: the AES key, then the
 * HMAC key) and its id requirement, null for none.
 */
public class Key {
    public final Object parameters;
    public final Integer idRequirement;
    public final TaggedValue[] keyBytes;

    public Key(Object parameters, Integer idRequirement, TaggedValue... keyBytes) {
        this.parameters = parameters;
        this.idRequirement = idRequirement;
        this.keyBytes = keyBytes;
    }
}
