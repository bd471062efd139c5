package i1;

/**
 * The sink's configuration: d the frame size in bytes (-1 when unknown), e its buffer.
 */
public final class j0_2 {
    public final int d;
    public final Buffer e;

    public j0_2(int frameSize, int bufferSize) {
        this.d = frameSize;
        this.e = new Buffer(bufferSize);
    }

    /**
     * f the buffer size in bytes.
     */
    public static final class Buffer {
        public final int f;

        public Buffer(int bufferSize) {
            this.f = bufferSize;
        }
    }
}
