package h6;

/**
 * AES-EAX parameters.
 */
public final class n_2 {
    public final int keySizeBytes;
    public final int ivSizeBytes;
    public final int tagSizeBytes;
    public final j_2 variant;

    public n_2(int keySizeBytes, int ivSizeBytes, int tagSizeBytes, j_2 variant) {
        this.keySizeBytes = keySizeBytes;
        this.ivSizeBytes = ivSizeBytes;
        this.tagSizeBytes = tagSizeBytes;
        this.variant = variant;
    }
}
