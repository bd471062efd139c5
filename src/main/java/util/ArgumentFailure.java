package util;

public final class ArgumentFailure {
    /**
     * Always throws, for a serialization of the wrong type URL.
     */
    public static void raise(String message) {
        throw new IllegalArgumentException(message);
    }
}
