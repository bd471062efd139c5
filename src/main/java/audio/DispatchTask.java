package audio;

/**
 * An audio event that the dispatcher's handler runs: it hands itself to the dispatcher's listener.
 * An underrun carries bufferSize, bufferMs and elapsedMs; any other event a payload and its tag.
 */
public class DispatchTask implements Runnable {
    @Override
    public void run() {
        this.dispatcher.listener.accept(this);
    }

    public final EventDispatcher dispatcher;
    public int bufferSize;
    public long bufferMs;
    public long elapsedMs;
    public Object payload;
    public int tag;

    public DispatchTask(EventDispatcher dispatcher, int bufferSize, long bufferMs, long elapsedMs) {
        this.dispatcher = dispatcher;
        this.bufferSize = bufferSize;
        this.bufferMs = bufferMs;
        this.elapsedMs = elapsedMs;
    }

    public DispatchTask(EventDispatcher dispatcher, Object payload, int tag) {
        this.dispatcher = dispatcher;
        this.payload = payload;
        this.tag = tag;
    }
}
