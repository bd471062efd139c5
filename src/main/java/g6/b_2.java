package g6;

import p7.f_2;

/**
 * A parsed key: its parameters, its secret key bytes (two for AES-CTR-HMAC: the AES key, then the
 * HMAC key) and its id requirement, null for none.
 */
public class b_2 {
    public final Object parameters;
    public final Integer idRequirement;
    public final f_2[] keyBytes;

    public b_2(Object parameters, Integer idRequirement, f_2... keyBytes) {
        this.parameters = parameters;
        this.idRequirement = idRequirement;
        this.keyBytes = keyBytes;
    }
}
