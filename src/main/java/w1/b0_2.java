package w1;

/**
 * A key entry's key material or serialization. Nothing is called on it.
 */
public class b0_2 {
}
