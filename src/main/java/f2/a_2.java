package f2;

import java.security.GeneralSecurityException;

public final class a_2 {
    /**
     * Always throws, for a key proto that does not parse.
     */
    public static void j(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }
}
