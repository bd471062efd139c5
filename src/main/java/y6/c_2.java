package y6;

import n6.o_2;

/**
 * Supplies an object for a key serialization.
 */
public interface c_2 {
    Object f(o_2 serialization);
}
