package serialization;

import aead.Key;

import java.security.GeneralSecurityException;

/**
 * Parses a key serialization into a key.
 */
public interface KeyParser {
    Key parseKey(ProtoKeySerialization serialization) throws GeneralSecurityException;
}
