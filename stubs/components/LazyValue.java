// Stand-in for Firebase's Lazy: makes its value once, on first get().
package components;

import java.util.function.Supplier;

public final class LazyValue<T> {
    private volatile T value;
    private Supplier<T> supplier;

    public LazyValue(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public T get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = supplier.get();
                    supplier = null;
                }
            }
        }
        return value;
    }
}
