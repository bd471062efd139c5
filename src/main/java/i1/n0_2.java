package i1;

/**
 * The payload reported when a track is released.
 */
public final class n0_2 {
}
