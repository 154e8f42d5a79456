package ze;

import kotlin.text.StringsKt;

public final class g_2 {
    public static CharSequence T(CharSequence s) {
        return StringsKt.trim(s);
    }

    public static int L(CharSequence s, String part, int mask) {
        return StringsKt.lastIndexOf(s, part, s.length() - 1, false);
    }
}
