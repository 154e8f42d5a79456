// Stands in for media3's MediaMetadata (EMPTY as f0).
package n1;

public final class n0_2 {
    public static final n0_2 f0 = new n0_2();
}
