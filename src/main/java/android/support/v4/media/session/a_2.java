package android.support.v4.media.session;

public final class a_2 {
    /**
     * Throws IllegalArgumentException with the message when the condition is false.
     */
    public static void j(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Throws IllegalArgumentException when the condition is false.
     */
    public static void k(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
