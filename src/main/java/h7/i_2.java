package h7;

import java.util.List;

public final class i_2 {
    public static Object V(List<?> list) {
        return kotlin.collections.CollectionsKt.first(list);
    }
}
