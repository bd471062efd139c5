package c2;

import android.os.Handler;

import util.EventConsumer;

/**
 * Dispatches audio events: a the handler they are posted on (may be null), b the listener they
 * reach.
 */
public final class h0_2 {
    public Handler getHandler() {
        return this.a;
    }

    public final Handler a;
    public final EventConsumer b;

    public h0_2(Handler handler, EventConsumer listener) {
        this.a = handler;
        this.b = listener;
    }
}
