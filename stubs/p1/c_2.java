// Stands in for media3's CueGroup (EMPTY_TIME_ZERO as z).
package p1;

import java.util.Collections;
import java.util.List;

public final class c_2 {
    public static final c_2 z = new c_2(0, Collections.emptyList());
    public final long presentationTimeUs;
    public final List<?> cues;

    public c_2(long presentationTimeUs, List<?> cues) {
        this.presentationTimeUs = presentationTimeUs;
        this.cues = cues;
    }
}
