// Stands in for media3's ExoPlayerImpl, under the obfuscated names the Java player screen calls: keeps its media item, play/pause state and position, decodes nothing.
package u1;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public final class e0_2 implements ExoPlayer {
    public final Sources q = new Sources();
    public final boolean p = true;
    public final ArrayList<Object> o = new ArrayList<>();
    public a2.w0_2 L = new a2.w0_2(new int[0], new Random());
    public boolean F;
    public int G;
    public b1_2 g0 = new b1_2(new f1_2(o, L), new Object(), STATE_IDLE, 0);
    public final Internal k = new Internal();
    public final Listeners l = new Listeners();
    public final Focus A = new Focus();
    public int X;
    public int V = C.VIDEO_SCALING_MODE_SCALE_TO_FIT;
    public p1.c_2 b0 = p1.c_2.z;
    private boolean playWhenReady;
    private MediaItem item;

    public e0_2(ExoPlayer.Builder builder) {
    }

    public void X() {
    }

    public int y(b1_2 info) {
        return info.a.a(F);
    }

    public long u() {
        return getCurrentPosition();
    }

    public b1_2 F(b1_2 info, f1_2 timeline, Object position) {
        return new b1_2(timeline, timeline.r() ? new Object() : ((c0_2) timeline.holders.get(0)).uid, info.e, 0);
    }

    public Object G(f1_2 timeline, int index, long positionMs) {
        return positionMs;
    }

    public void U(b1_2 info, int a, int b, boolean c, int d, long e, int f, boolean g) {
        int old = g0.e;
        g0 = info;
        if (old != info.e) {
            l.changed(info.e);
        }
    }

    public long v(b1_2 info) {
        return info.r;
    }

    public void I() {
        prepare();
    }

    public void J() {
        release();
    }

    public int A() {
        return getPlaybackState();
    }

    public void T(int command, int reason, boolean playWhenReady) {
        this.playWhenReady = playWhenReady && command != -1;
    }

    public boolean f() {
        return isPlaying();
    }

    public boolean z() {
        return playWhenReady;
    }

    public void R(Object error) {
        stop();
    }

    public void M(int trackType, int messageType, int mode) {
        V = mode;
    }

    private void state(int state) {
        if (g0.e != state) {
            g0 = g0.g(state);
            l.changed(state);
        }
    }

    @Override
    public void setMediaItem(MediaItem mediaItem) {
        item = mediaItem;
        g0.r = 0;
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        return item;
    }

    @Override
    public void prepare() {
        // Goes straight to ready and skips the buffering state media3 passes through first; with
        // no item it ends, as media3 does.
        state(item == null ? STATE_ENDED : STATE_READY);
    }

    @Override
    public void play() {
        playWhenReady = true;
    }

    @Override
    public void pause() {
        playWhenReady = false;
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && g0.e == STATE_READY;
    }

    @Override
    public int getPlaybackState() {
        return g0.e;
    }

    @Override
    public long getCurrentPosition() {
        // This never advances during play, unlike media3, because nothing is decoded; only seekTo,
        // setMediaItem or a new playlist change it.
        return g0.r;
    }

    @Override
    public void seekTo(long positionMs) {
        g0.r = positionMs;
    }

    @Override
    public void stop() {
        state(STATE_IDLE);
    }

    @Override
    public void release() {
        stop();
        playWhenReady = false;
        l.clear();
    }

    @Override
    public void addListener(Listener listener) {
        l.add(listener);
    }

    @Override
    public void setVideoScalingMode(int mode) {
        V = mode;
    }

    @Override
    public int getVideoScalingMode() {
        return V;
    }

    public static final class Sources {
        public a2.a_2 c(MediaItem mediaItem) {
            return new a2.a_2(mediaItem);
        }
    }

    public final class Internal {
        public final Internal E = this;
        private h0_2 message;

        public Internal a(int what, Object message) {
            this.message = (h0_2) message;
            return this;
        }

        public void b() {
            List<?> holders = message.holders;
            item = holders.isEmpty() ? null : ((z0_2) holders.get(0)).a.source.mediaItem;
            g0.r = 0;
        }
    }

    public static final class Listeners extends CopyOnWriteArrayList<Listener> {
        public void a(Listener listener) {
            add(listener);
        }

        void changed(int state) {
            for (Listener listener : this) {
                listener.onPlaybackStateChanged(state);
            }
        }
    }

    public static final class Focus {
        public int e(int state, boolean playWhenReady) {
            return playWhenReady ? 1 : -1;
        }
    }
}
