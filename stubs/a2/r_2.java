// Stands in for media3's MaskingMediaSource: wraps the source it masks.
package a2;

public final class r_2 {
    public final a_2 source;

    public r_2(a_2 source) {
        this.source = source;
    }
}
