package c1;

/**
 * A listener that takes one event.
 */
public interface l_2 {
    void a(Object obj);
}
