package n6;

import java.security.GeneralSecurityException;

/**
 * Parses a key serialization into a key.
 */
public interface b_2 {
    g6.b_2 b(o_2 serialization) throws GeneralSecurityException;
}
