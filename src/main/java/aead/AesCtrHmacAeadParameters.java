package aead;

/**
 * AES-CTR-HMAC-AEAD parameters.
 */
public record AesCtrHmacAeadParameters(int aesKeySizeBytes, int hmacKeySizeBytes, int tagSizeBytes, HashType hashType, Variant variant) {
}
