package aead;

/**
 * AES-GCM parameters.
 */
public record AesGcmParameters(int keySizeBytes, int ivSizeBytes, int tagSizeBytes, Variant variant) {
}
