package app.crypto.keyset;

/**
 * The listener type that the accept(Object) callbacks of this package accept.
 */
public interface EventListener {
}
