package serialization;

/**
 * Supplies an object for a key serialization.
 */
public interface ValueSupplier {
    Object supply(ProtoKeySerialization serialization);
}
