package audio;

/**
 * The audio renderer: its event dispatcher and its wake-up listener (may be null).
 */
public final class AudioRenderer extends BaseRenderer {
    public final EventDispatcher eventDispatcher;
    public WakeupListener wakeupListener;

    public AudioRenderer(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
