package audio;

/**
 * The payload reported when a track is released.
 */
public final class TrackReleasedPayload {
}
