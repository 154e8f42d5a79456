// Stands in for media3's ExoPlayer and its Builder; build() makes the plain player u1.e0_2.
package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.Player;

public interface ExoPlayer extends Player {
    void setVideoScalingMode(int mode);

    int getVideoScalingMode();

    class Builder {
        public boolean t;

        public Builder(Context context) {
        }

        public ExoPlayer build() {
            t = true;
            return new u1.e0_2(this);
        }
    }
}
