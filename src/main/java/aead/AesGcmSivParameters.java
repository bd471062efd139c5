package aead;

/**
 * AES-GCM-SIV parameters.
 */
public record AesGcmSivParameters(int keySizeBytes, Variant variant) {
}
