package h6;

import g6.b_2;

import p7.f_2;

/**
 * A ChaCha20Poly1305 key, whose parameters are its variant.
 */
public final class v_2 extends b_2 {
    public static v_2 b(j_2 variant, f_2 keyBytes, Integer idRequirement) {
        return new v_2(variant, keyBytes, idRequirement);
    }

    private v_2(j_2 variant, f_2 keyBytes, Integer idRequirement) {
        super(variant, idRequirement, keyBytes);
    }
}
