/*
 * Collects an AES-CTR-HMAC key's fields and passes them to Key with the AES key bytes before the
 * HMAC key bytes, the order Key's entries keep.
 */
package aead;

import support.TaggedValue;

/**
 * Builds an AES-CTR-HMAC-AEAD key.
 */
public final class AesCtrHmacAeadKeyBuilder {
    public Key build() {
        return new Key(this.parameters, this.idRequirement, this.aesKeyBytes, this.hmacKeyBytes);
    }

    public AesCtrHmacAeadParameters parameters;
    public TaggedValue aesKeyBytes;
    public TaggedValue hmacKeyBytes;
    public Integer idRequirement;
}
