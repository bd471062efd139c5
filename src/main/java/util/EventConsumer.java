package util;

/**
 * A listener that takes one event.
 */
public interface EventConsumer {
    void accept(Object obj);
}
