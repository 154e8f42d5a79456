// Stands in for Guava's RegularImmutableList as media3's internals name it: EMPTY (B), size (A).
package za;

import java.util.AbstractList;

public final class n1_2 extends AbstractList<Object> {
    public static final n1_2 B = new n1_2(new Object[0]);
    public final int A;
    private final Object[] items;

    n1_2(Object[] items) {
        this.items = items;
        this.A = items.length;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return A;
    }
}
