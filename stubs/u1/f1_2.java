// Stands in for media3's PlaylistTimeline: one window per playlist entry.
package u1;

import java.util.List;

public final class f1_2 {
    final List<?> holders;
    public final int D;

    public f1_2(List<?> holders, a2.w0_2 shuffleOrder) {
        this.holders = holders;
        this.D = holders.size();
    }

    public boolean r() {
        return D == 0;
    }

    public int a(boolean shuffled) {
        return D == 0 ? -1 : 0;
    }
}
