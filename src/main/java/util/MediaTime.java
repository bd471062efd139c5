package util;

public final class MediaTime {
    /**
     * The duration of frames at sampleRate, in microseconds.
     */
    public static long framesToDurationUs(long frames, int sampleRate) {
        return frames * 1000000L / sampleRate;
    }

    /**
     * Microseconds to milliseconds; the unset value -9223372036854775807 stays as it is.
     */
    public static long usToMs(long timeUs) {
        return timeUs == -9223372036854775807L ? timeUs : timeUs / 1000L;
    }
}
