package audio;

/**
 * The sink's configuration: the frame size in bytes (-1 when unknown) and its buffer.
 */
public final class SinkConfiguration {
    public final int frameSize;
    public final Buffer buffer;

    public SinkConfiguration(int frameSize, int bufferSize) {
        this.frameSize = frameSize;
        this.buffer = new Buffer(bufferSize);
    }

    public static final class Buffer {
        public final int sizeBytes;

        public Buffer(int sizeBytes) {
            this.sizeBytes = sizeBytes;
        }
    }
}
