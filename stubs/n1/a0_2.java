// Stands in for media3's MediaItem.ClippingProperties.
package n1;

public final class a0_2 {
    public a0_2(y_2 builder) {
    }
}
