/*
 * Holds ten immutable values for one key entry, all set once by the constructor: four longs, two
 * ints, two KeyFormat references and two KeyData references. equals and hashCode use exactly the
 * same ten fields. Two entries built from equal arguments therefore compare equal and hash alike,
 * so they can serve as map keys or set members.
 */
package app.crypto.keyset;

import java.util.Objects;

public final class KeyEntry {
    /**
     * Every argument goes straight into its field with no validation. parameters should be
     * non-null because equals dereferences it, while the other references may be null.
     */
    public KeyEntry(long keyId, KeyFormat parameters, int idRequirement, KeyData keyMaterial, long createdAt, KeyFormat outputPrefix, int version, KeyData serialization, long expiresAt, long lifetime) {
        this.keyId = keyId;
        this.parameters = parameters;
        this.idRequirement = idRequirement;
        this.keyMaterial = keyMaterial;
        this.createdAt = createdAt;
        this.outputPrefix = outputPrefix;
        this.version = version;
        this.serialization = serialization;
        this.expiresAt = expiresAt;
        this.lifetime = lifetime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses an exact class comparison, not instanceof, which keeps equals symmetric. Because
        // the class is final, no subclass instance could reach this test anyway.
        if (obj == null || KeyEntry.class != obj.getClass()) {
            return false;
        }
        KeyEntry other = (KeyEntry) obj;
        // The six primitive fields are compared first because they are cheap. parameters is called
        // directly, while keyMaterial, outputPrefix and serialization go through Objects.equals,
        // where two nulls count as equal.
        if (this.keyId == other.keyId && this.idRequirement == other.idRequirement && this.createdAt == other.createdAt && this.version == other.version && this.expiresAt == other.expiresAt && this.lifetime == other.lifetime && this.parameters.equals(other.parameters) && Objects.equals(this.keyMaterial, other.keyMaterial) && Objects.equals(this.outputPrefix, other.outputPrefix) && Objects.equals(this.serialization, other.serialization)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Objects.hash accepts null elements, so any null reference field hashes without error.
        // The primitives are boxed so that all ten values go into one array.
        return Objects.hash(new Object[]{Long.valueOf(this.keyId), this.parameters, Integer.valueOf(this.idRequirement), this.keyMaterial, Long.valueOf(this.createdAt), this.outputPrefix, Integer.valueOf(this.version), this.serialization, Long.valueOf(this.expiresAt), Long.valueOf(this.lifetime)});
    }

    public final long keyId;
    public final KeyFormat parameters;
    public final int idRequirement;
    public final KeyData keyMaterial;
    public final long createdAt;
    public final KeyFormat outputPrefix;
    public final int version;
    public final KeyData serialization;
    public final long expiresAt;
    public final long lifetime;
}
