package a9;

import g6.b_2;

import p7.f_2;

/**
 * Builds an AES key of the kind given (15 AES-EAX, 16 AES-GCM, 17 AES-GCM-SIV): l its parameters,
 * m_3 its key bytes and n its id requirement.
 */
public final class r_2 {
    // AES-EAX
    public b_2 a() {
        return new b_2(this.l, this.n, this.m_3);
    }

    // AES-GCM: the same fields make the key
    public b_2 e() {
        return this.a();
    }

    // AES-GCM-SIV
    public b_2 f() {
        return this.a();
    }

    public Object l;
    public f_2 m_3;
    public Integer n;

    public r_2(int kind) {
    }
}
