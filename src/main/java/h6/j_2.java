package h6;

/**
 * A key's variant: how its output is prefixed. Each key type has its own three.
 */
public final class j_2 {
    // AES-CTR-HMAC
    public static final j_2 h = new j_2("TINK");
    public static final j_2 i = new j_2("CRUNCHY");
    public static final j_2 j = new j_2("NO_PREFIX");
    // AES-EAX
    public static final j_2 k = new j_2("TINK");
    public static final j_2 l = new j_2("CRUNCHY");
    public static final j_2 m = new j_2("NO_PREFIX");
    // AES-GCM
    public static final j_2 n = new j_2("TINK");
    public static final j_2 o = new j_2("CRUNCHY");
    public static final j_2 p = new j_2("NO_PREFIX");
    // AES-GCM-SIV
    public static final j_2 q = new j_2("TINK");
    public static final j_2 r = new j_2("CRUNCHY");
    public static final j_2 s = new j_2("NO_PREFIX");
    // ChaCha20Poly1305
    public static final j_2 t = new j_2("TINK");
    public static final j_2 u = new j_2("CRUNCHY");
    public static final j_2 v = new j_2("NO_PREFIX");
    // XChaCha20Poly1305
    public static final j_2 w = new j_2("TINK");
    public static final j_2 x = new j_2("CRUNCHY");
    public static final j_2 y = new j_2("NO_PREFIX");

    @Override
    public String toString() {
        return this.name;
    }

    private final String name;

    private j_2(String name) {
        this.name = name;
    }
}
