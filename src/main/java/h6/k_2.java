package h6;

/**
 * AES-CTR-HMAC-AEAD parameters.
 */
public record k_2(int aesKeySizeBytes, int hmacKeySizeBytes, int tagSizeBytes, l_2 hashType, j_2 variant) {
}
