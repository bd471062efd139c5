package h6;

/**
 * AES-GCM-SIV parameters.
 */
public final class t_2 {
    public final int keySizeBytes;
    public final j_2 variant;

    public t_2(int keySizeBytes, j_2 variant) {
        this.keySizeBytes = keySizeBytes;
        this.variant = variant;
    }
}
