package i1;

import g1.a_2;
import g1.g0_2;

/**
 * The audio renderer: S0 its event dispatcher, S its wake-up listener (may be null).
 */
public final class o0 extends a_2 {
    public c2.h0_2 getEventDispatcher() {
        return this.S0;
    }

    public final c2.h0_2 S0;
    public g0_2 S;

    public o0(c2.h0_2 eventDispatcher) {
        this.S0 = eventDispatcher;
    }
}
