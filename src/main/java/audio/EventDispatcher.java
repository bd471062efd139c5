package audio;

import android.os.Handler;

import util.EventConsumer;

/**
 * Dispatches audio events: the handler they are posted on (may be null) and the listener they
 * reach.
 */
public final class EventDispatcher {
    public final Handler handler;
    public final EventConsumer listener;

    public EventDispatcher(Handler handler, EventConsumer listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
