package h6;

import com.google.crypto.tink.proto.HashType;

import java.security.GeneralSecurityException;

/**
 * The hash of AES-CTR-HMAC parameters.
 */
public enum l_2 {
    SHA1, SHA224, SHA256, SHA384, SHA512;

    /**
     * Maps a key proto's hash type, and throws for one that has no counterpart here.
     */
    public static l_2 a(HashType hashType) throws GeneralSecurityException {
        for (l_2 type : values()) {
            if (type.name().equals(hashType.name())) {
                return type;
            }
        }
        throw new GeneralSecurityException("Unable to parse HashType: " + hashType);
    }
}
