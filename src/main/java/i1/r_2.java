package i1;

/**
 * An audio event that the dispatcher's handler runs: it hands itself to the dispatcher's listener.
 * An underrun carries bufferSize, bufferMs and elapsedMs; any other event a payload and its tag.
 */
public class r_2 implements Runnable {
    @Override
    public void run() {
        this.dispatcher.b.accept(this);
    }

    public final c2.h0_2 dispatcher;
    public int bufferSize;
    public long bufferMs;
    public long elapsedMs;
    public Object payload;
    public int tag;

    public r_2(c2.h0_2 dispatcher, int bufferSize, long bufferMs, long elapsedMs) {
        this.dispatcher = dispatcher;
        this.bufferSize = bufferSize;
        this.bufferMs = bufferMs;
        this.elapsedMs = elapsedMs;
    }

    public r_2(c2.h0_2 dispatcher, Object payload, int tag) {
        this.dispatcher = dispatcher;
        this.payload = payload;
        this.tag = tag;
    }
}
