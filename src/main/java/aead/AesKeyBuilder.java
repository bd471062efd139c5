package aead;

import support.TaggedValue;

/**
 * Builds an AES-EAX, AES-GCM or AES-GCM-SIV key: the same fields make each of them.
 */
public final class AesKeyBuilder {
    public Key buildAesEaxKey() {
        return new Key(this.parameters, this.idRequirement, this.keyBytes);
    }

    public Key buildAesGcmKey() {
        return this.buildAesEaxKey();
    }

    public Key buildAesGcmSivKey() {
        return this.buildAesEaxKey();
    }

    public Object parameters;
    public TaggedValue keyBytes;
    public Integer idRequirement;
}
