// Stands in for media3's ExoPlayer.Builder under its obfuscated name.
package u1;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

public final class q_2 extends ExoPlayer.Builder {
    public q_2(Context context) {
        super(context);
    }
}
