package h6;

/**
 * AES-GCM parameters.
 */
public record q(int keySizeBytes, int ivSizeBytes, int tagSizeBytes, j_2 variant) {
}
