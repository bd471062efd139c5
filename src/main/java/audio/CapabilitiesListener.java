package audio;

/**
 * A renderer's capabilities listener: the receiver it reports to, read under lock.
 */
public final class CapabilitiesListener {
    public final Object lock = new Object();
    public Object receiver;
}
