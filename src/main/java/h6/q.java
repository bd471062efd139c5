package h6;

/**
 * AES-GCM parameters.
 */
public final class q {
    public final int keySizeBytes;
    public final int ivSizeBytes;
    public final int tagSizeBytes;
    public final j_2 variant;

    public q(int keySizeBytes, int ivSizeBytes, int tagSizeBytes, j_2 variant) {
        this.keySizeBytes = keySizeBytes;
        this.ivSizeBytes = ivSizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
    }
}
