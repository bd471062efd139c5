package aead;

/**
 * AES-EAX parameters.
 */
public record AesEaxParameters(int keySizeBytes, int ivSizeBytes, int tagSizeBytes, Variant variant) {
}
