package z0;

/**
 * A key entry's parameters or output prefix. Nothing is called on it.
 */
public class q0_2 {
}
