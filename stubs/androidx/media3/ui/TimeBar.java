// Stands in for media3's TimeBar and its scrub listener.
package androidx.media3.ui;

public interface TimeBar {
    interface OnScrubListener {
        default void onScrubStart(TimeBar timeBar, long position) {
        }

        default void onScrubMove(TimeBar timeBar, long position) {
        }

        void onScrubStop(TimeBar timeBar, long position, boolean canceled);
    }
}
