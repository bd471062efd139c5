/*
 * Builds an XChaCha20Poly1305 Key only through create, since the constructor is private, storing
 * the variant as its parameters and the key bytes as its single entry.
 */
package aead;

import support.TaggedValue;

/**
 * An XChaCha20Poly1305 key, whose parameters are its variant.
 */
public final class XChaCha20Poly1305Key extends Key {
    public static XChaCha20Poly1305Key create(Variant variant, TaggedValue keyBytes, Integer idRequirement) {
        return new XChaCha20Poly1305Key(variant, keyBytes, idRequirement);
    }

    private XChaCha20Poly1305Key(Variant variant, TaggedValue keyBytes, Integer idRequirement) {
        super(variant, idRequirement, keyBytes);
    }
}
