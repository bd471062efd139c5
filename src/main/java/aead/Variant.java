/*
 * Names how a key's output is prefixed, with one constant for each pair of key type and prefix.
 * The constructor is private, so these eighteen constants are the only instances. Variant does not
 * override equals, so two constants are equal only when they are the same object: AES_GCM_TINK and
 * AES_EAX_TINK both hold "TINK" yet are not equal.
 */
package aead;

/**
 * A key's variant: how its output is prefixed. Each key type has its own three.
 */
public final class Variant {
    public static final Variant AES_CTR_HMAC_TINK = new Variant("TINK");
    public static final Variant AES_CTR_HMAC_CRUNCHY = new Variant("CRUNCHY");
    public static final Variant AES_CTR_HMAC_NO_PREFIX = new Variant("NO_PREFIX");
    public static final Variant AES_EAX_TINK = new Variant("TINK");
    public static final Variant AES_EAX_CRUNCHY = new Variant("CRUNCHY");
    public static final Variant AES_EAX_NO_PREFIX = new Variant("NO_PREFIX");
    public static final Variant AES_GCM_TINK = new Variant("TINK");
    public static final Variant AES_GCM_CRUNCHY = new Variant("CRUNCHY");
    public static final Variant AES_GCM_NO_PREFIX = new Variant("NO_PREFIX");
    public static final Variant AES_GCM_SIV_TINK = new Variant("TINK");
    public static final Variant AES_GCM_SIV_CRUNCHY = new Variant("CRUNCHY");
    public static final Variant AES_GCM_SIV_NO_PREFIX = new Variant("NO_PREFIX");
    public static final Variant CHACHA20_POLY1305_TINK = new Variant("TINK");
    public static final Variant CHACHA20_POLY1305_CRUNCHY = new Variant("CRUNCHY");
    public static final Variant CHACHA20_POLY1305_NO_PREFIX = new Variant("NO_PREFIX");
    public static final Variant XCHACHA20_POLY1305_TINK = new Variant("TINK");
    public static final Variant XCHACHA20_POLY1305_CRUNCHY = new Variant("CRUNCHY");
    public static final Variant XCHACHA20_POLY1305_NO_PREFIX = new Variant("NO_PREFIX");

    /**
     * The result is only the prefix name, so it cannot tell which key type a constant belongs to;
     * compare constants by identity instead.
     */
    @Override
    public String toString() {
        return this.name;
    }

    private final String name;

    private Variant(String name) {
        this.name = name;
    }
}
