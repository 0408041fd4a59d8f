package u;

import java.util.LinkedHashMap;

/**
 * A map that keeps its entries in the order they were put, with its size in c.
 */
public final class e_2<K, V> extends LinkedHashMap<K, V> {
    public int c;

    public e_2(int capacity) {
        super(capacity);
    }

    @Override
    public V put(K key, V value) {
        V old = super.put(key, value);
        c = size();
        return old;
    }
}
