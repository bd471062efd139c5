package util;

import java.security.GeneralSecurityException;

public final class SecurityFailure {
    /**
     * Always throws, for a key proto that does not parse.
     */
    public static void raise(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }
}
