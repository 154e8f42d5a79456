// Stands in for media3's PlaybackInfo: timeline (a), period id (b), state (e), position (r).
package u1;

public final class b1_2 {
    public final f1_2 a;
    public final Id b;
    public final int e;
    public long r;

    public b1_2(f1_2 a, Object uid, int e, long r) {
        this.a = a;
        this.b = new Id(uid);
        this.e = e;
        this.r = r;
    }

    public b1_2 g(int state) {
        return new b1_2(a, b.a, state, r);
    }

    public static final class Id {
        public final Object a;

        Id(Object a) {
            this.a = a;
        }
    }
}
