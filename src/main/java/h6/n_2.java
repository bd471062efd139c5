package h6;

/**
 * AES-EAX parameters.
 */
public record n_2(int keySizeBytes, int ivSizeBytes, int tagSizeBytes, j_2 variant) {
}
