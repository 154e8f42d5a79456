// Stands in for media3's MediaItem.ClippingConfiguration.Builder.
package n1;

public final class y_2 {
}
