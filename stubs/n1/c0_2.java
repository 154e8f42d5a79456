// Stands in for media3's MediaItem.DrmConfiguration.
package n1;

public final class c0_2 {
    public c0_2(b0_2 builder) {
    }
}
