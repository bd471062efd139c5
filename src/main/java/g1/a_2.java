package g1;

/**
 * A renderer: B its capabilities listener (may be null), read under the lock k.
 */
public class a_2 {
    public final Object k = new Object();
    public z1.r_2 B;
}
