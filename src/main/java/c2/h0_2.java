package c2;

import android.os.Handler;

import c1.l_2;

/**
 * Dispatches audio events: a the handler they are posted on (may be null), b the listener they
 * reach.
 */
public final class h0_2 {
    public Handler getHandler() {
        return this.a;
    }

    public final Handler a;
    public final l_2 b;

    public h0_2(Handler handler, l_2 listener) {
        this.a = handler;
        this.b = listener;
    }
}
