package app.crypto.keyset;

/**
 * A key entry's key material or serialization. Nothing is called on it.
 */
public class KeyData {
}
