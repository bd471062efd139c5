package h6;

import g6.b_2;

import p7.f_2;

/**
 * A XChaCha20Poly1305 key, whose parameters are its variant.
 */
public final class z extends b_2 {
    public static z b(j_2 variant, f_2 keyBytes, Integer idRequirement) {
        return new z(variant, keyBytes, idRequirement);
    }

    private z(j_2 variant, f_2 keyBytes, Integer idRequirement) {
        super(variant, idRequirement, keyBytes);
    }
}
