/*
 * Collects the parameter fields and builds the record from them; build unboxes each Integer size,
 * so it throws NullPointerException while any size is still unset.
 */
package aead;

/**
 * Builds AES-CTR-HMAC-AEAD parameters.
 */
public final class AesCtrHmacAeadParametersBuilder {
    public AesCtrHmacAeadParameters build() {
        return new AesCtrHmacAeadParameters(this.aesKeySizeBytes, this.hmacKeySizeBytes, this.tagSizeBytes, this.hashType, this.variant);
    }

    public Integer aesKeySizeBytes;
    public Integer hmacKeySizeBytes;
    public Integer tagSizeBytes;
    public HashType hashType;
    public Variant variant;
}
