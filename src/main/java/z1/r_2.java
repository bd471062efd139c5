package z1;

/**
 * A renderer's capabilities listener: f the receiver it reports to, read under the lock c.
 */
public final class r_2 {
    public final Object c = new Object();
    public Object f;
}
