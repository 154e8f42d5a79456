// Stands in for media3's MediaSourceList.MediaSourceHolder: the masked source (a) and its uid (b).
package u1;

public final class z0_2 {
    public final a2.r_2 a;
    public final Object b = new Object();

    public z0_2(a2.a_2 source, boolean useLazyPreparation) {
        a = new a2.r_2(source);
    }
}
