// Stands in for media3's MediaItem.RequestMetadata (EMPTY as A).
package n1;

public final class g0_2 {
    public static final g0_2 A = new g0_2();
}
