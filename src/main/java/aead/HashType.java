package aead;

import java.security.GeneralSecurityException;

/**
 * The hash of AES-CTR-HMAC parameters.
 */
public enum HashType {
    SHA1, SHA224, SHA256, SHA384, SHA512;

    /**
     * Maps a key proto's hash type, and throws for one that has no counterpart here.
     */
    public static HashType fromProto(com.google.crypto.tink.proto.HashType hashType) throws GeneralSecurityException {
        for (HashType type : values()) {
            if (type.name().equals(hashType.name())) {
                return type;
            }
        }
        throw new GeneralSecurityException("Unable to parse HashType: " + hashType);
    }
}
