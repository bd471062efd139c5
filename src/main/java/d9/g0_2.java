package d9;

import h6.j_2;
import h6.k_2;
import h6.l_2;

/**
 * Builds AES-CTR-HMAC-AEAD parameters: k the AES key size, l the HMAC key size, m the tag size,
 * n the hash and o the variant.
 */
public final class g0_2 {
    public k_2 b() {
        return new k_2(this.k, this.l, this.m, this.n, this.o);
    }

    public Integer k;
    public Integer l;
    public Integer m;
    public l_2 n;
    public j_2 o;
}
