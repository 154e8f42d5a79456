// Stands in for media3's ShuffleOrder.DefaultShuffleOrder: shuffled indices (b) and their Random (a).
package a2;

import java.util.Random;

public final class w0_2 {
    public final int[] b;
    public final Random a;

    public w0_2(int[] b, Random a) {
        this.b = b;
        this.a = a;
    }

    public w0_2 a(int count) {
        int[] next = new int[b.length + count];
        for (int i = 0; i < next.length; i++) {
            next[i] = i;
        }
        return new w0_2(next, a);
    }
}
