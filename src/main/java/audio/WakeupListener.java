package audio;

/**
 * Wakes a renderer up.
 */
public interface WakeupListener {
    void onWakeup();
}
