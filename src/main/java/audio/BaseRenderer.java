package audio;

/**
 * A renderer: its capabilities listener (may be null), read under lock.
 */
public class BaseRenderer {
    public final Object lock = new Object();
    public CapabilitiesListener capabilitiesListener;
}
