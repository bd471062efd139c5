package h6;

/**
 * AES-CTR-HMAC-AEAD parameters.
 */
public final class k_2 {
    public final int aesKeySizeBytes;
    public final int hmacKeySizeBytes;
    public final int tagSizeBytes;
    public final l_2 hashType;
    public final j_2 variant;

    public k_2(int aesKeySizeBytes, int hmacKeySizeBytes, int tagSizeBytes, l_2 hashType, j_2 variant) {
        this.aesKeySizeBytes = aesKeySizeBytes;
        this.hmacKeySizeBytes = hmacKeySizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.hashType = hashType;
        this.variant = variant;
    }
}
