package g1;

/**
 * Wakes a renderer up.
 */
public interface g0_2 {
    void a();
}
