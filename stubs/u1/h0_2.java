// Stands in for media3's set-media-sources message to the internal player.
package u1;

import java.util.List;

public final class h0_2 {
    final List<?> holders;

    public h0_2(List<?> holders, a2.w0_2 shuffleOrder, int windowIndex, long positionUs) {
        this.holders = holders;
    }
}
