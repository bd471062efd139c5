/*
 * Receives events as plain Objects and requires each one to be a non-null EventListener. The cast
 * throws ClassCastException for any other type, and getClass throws NullPointerException for null.
 * The int chosen at construction picks a switch branch, but all thirty branches, default included,
 * run the same statement, so the choice of variant changes nothing a caller can observe.
 */
package app.crypto.keyset;

import util.EventConsumer;

/**
 * The only state is the final variant field, so accept has no effect beyond the exceptions a bad
 * argument raises.
 */
public final class ConsumerDispatcher implements EventConsumer {
    @Override
    public final void accept(Object obj) {
        // The cast comes before the switch, so a wrongly typed argument fails the same way for
        // every variant.
        EventListener listener = (EventListener) obj;
        // Every variant only null-checks the listener.
        switch (this.variant) {
            case 0:
                listener.getClass();
                return;
            case 1:
                listener.getClass();
                return;
            case 2:
                listener.getClass();
                return;
            case 3:
                listener.getClass();
                return;
            case 4:
                listener.getClass();
                return;
            case 5:
                listener.getClass();
                return;
            case 6:
                listener.getClass();
                return;
            case 7:
                listener.getClass();
                return;
            case 8:
                listener.getClass();
                return;
            case 9:
                listener.getClass();
                return;
            case 10:
                listener.getClass();
                return;
            case 11:
                listener.getClass();
                return;
            case 12:
                listener.getClass();
                return;
            case 13:
                listener.getClass();
                return;
            case 14:
                listener.getClass();
                return;
            case 15:
                listener.getClass();
                return;
            case 16:
                listener.getClass();
                return;
            case 17:
                listener.getClass();
                return;
            case 18:
                listener.getClass();
                return;
            case 19:
                listener.getClass();
                return;
            case 20:
                listener.getClass();
                return;
            case 21:
                listener.getClass();
                return;
            case 22:
                listener.getClass();
                return;
            case 23:
                listener.getClass();
                return;
            case 24:
                listener.getClass();
                return;
            case 25:
                listener.getClass();
                return;
            case 26:
                listener.getClass();
                return;
            case 27:
                listener.getClass();
                return;
            case 28:
                listener.getClass();
                return;
            // Negative values and anything above 28 land here and behave exactly like the numbered
            // cases.
            default:
                listener.getClass();
                return;
        }
    }

    /**
     * Fixed at construction and only read by accept.
     */
    public final int variant;

    /**
     * No range check is made: any int, negatives included, is stored as given.
     */
    public ConsumerDispatcher(int variant) {
        this.variant = variant;
    }
}
