package app.crypto.keyset;

import serialization.ProtoKeySerialization;
import serialization.ValueSupplier;

import util.EventConsumer;

public final class ConstantSupplier implements EventConsumer, ValueSupplier {
    @Override
    public void accept(Object obj) {
        EventListener listener = (EventListener) obj;
        listener.getClass();
    }

    @Override
    public Object supply(ProtoKeySerialization serialization) {
        return this.value;
    }

    public final Object value;

    /**
     * keyEntry and time are discarded. Only value is kept, and supply returns it whatever
     * serialization it is given.
     */
    public ConstantSupplier(KeyEntry keyEntry, Object value, long time) {
        this.value = value;
    }

    public ConstantSupplier(Object value) {
        this.value = value;
    }
}
