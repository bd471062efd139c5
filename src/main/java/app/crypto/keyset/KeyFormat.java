package app.crypto.keyset;

/**
 * A key entry's parameters or output prefix. Nothing is called on it.
 */
public class KeyFormat {
}
