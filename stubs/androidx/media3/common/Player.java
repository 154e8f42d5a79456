// Stands in for media3's Player interface (the calls the player screens make).
package androidx.media3.common;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    void setMediaItem(MediaItem item);

    MediaItem getCurrentMediaItem();

    void prepare();

    void play();

    void pause();

    boolean isPlaying();

    int getPlaybackState();

    long getCurrentPosition();

    void seekTo(long positionMs);

    void stop();

    void release();

    void addListener(Listener listener);

    interface Listener {
        default void onPlaybackStateChanged(int state) {
        }
    }
}
