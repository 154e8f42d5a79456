// Stands in for media3's Util.msToUs.
package q1;

import androidx.media3.common.C;

public final class b0_2 {
    public static long F(long timeMs) {
        return timeMs == C.TIME_UNSET ? timeMs : timeMs * 1000;
    }
}
