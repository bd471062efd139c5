package p7;

import g6.b_2;

import h6.k_2;

/**
 * Builds an AES-CTR-HMAC-AEAD key: l its parameters, m the AES key bytes, n the HMAC key bytes and
 * o the id requirement.
 */
public final class z {
    public b_2 f() {
        return new b_2(this.l, this.o, this.m, this.n);
    }

    public k_2 l;
    public f_2 m;
    public f_2 n;
    public Integer o;

    /**
     * KeyParserDispatcher's one use passes kind 4 and no flag; the builder needs neither.
     */
    public z(int kind, boolean flag) {
    }
}
