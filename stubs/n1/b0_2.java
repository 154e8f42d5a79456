// Stands in for media3's MediaItem.DrmConfiguration.Builder: scheme (a) and licence uri (b), unset here.
package n1;

public final class b0_2 {
    public Object a;
    public Object b;
}
