// Stands in for Guava's ImmutableList.of(element) as media3's internals name it.
package za;

public final class l0_2 {
    public static n1_2 F(Object element) {
        return new n1_2(new Object[]{element});
    }
}
