package o6;

public final class l_2 {
    /**
     * Always throws, for a serialization of the wrong type URL.
     */
    public static void u(String message) {
        throw new IllegalArgumentException(message);
    }
}
