package h6;

/**
 * AES-GCM-SIV parameters.
 */
public record t_2(int keySizeBytes, j_2 variant) {
}
