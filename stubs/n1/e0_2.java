// Stands in for media3's MediaItem.LiveConfiguration.
package n1;

public final class e0_2 {
    public e0_2(long targetOffsetMs, long minOffsetMs, long maxOffsetMs, float minPlaybackSpeed, float maxPlaybackSpeed) {
    }
}
