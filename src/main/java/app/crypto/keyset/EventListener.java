package app.crypto.keyset;

/**
 * The listener type that the a(Object) callbacks of this package accept.
 */
public interface EventListener {
}
