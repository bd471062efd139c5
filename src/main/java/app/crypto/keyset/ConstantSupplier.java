package app.crypto.keyset;

import c1.l_2;

import n6.o_2;

public final class ConstantSupplier implements l_2, y6.c_2 {
    @Override
    public void a(Object obj) {
        EventListener listener = (EventListener) obj;
        listener.getClass();
    }

    @Override
    public Object f(o_2 serialization) {
        return this.value;
    }

    public final Object value;

    /**
     * keyEntry and time are discarded. Only value is kept, and f returns it whatever serialization
     * it is given.
     */
    public ConstantSupplier(KeyEntry keyEntry, Object value, long time) {
        this.value = value;
    }

    public ConstantSupplier(Object value) {
        this.value = value;
    }
}
