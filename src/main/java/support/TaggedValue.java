package support;

/**
 * A value with a tag that tells what it is: 20 for secret key bytes, 6 for an event relay's sink.
 */
public record TaggedValue(int tag, Object value) {
}
