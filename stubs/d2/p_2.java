// Stands in for media3's DefaultTrackSelector; nothing is decoded, so it selects nothing.
package d2;

import android.content.Context;

public final class p_2 {
    public p_2(Context context) {
    }
}
