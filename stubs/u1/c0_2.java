// Stands in for media3's ExoPlayerImpl.MediaSourceHolderSnapshot.
package u1;

public final class c0_2 {
    final Object uid;

    public c0_2(Object uid, a2.r_2 source) {
        this.uid = uid;
    }
}
