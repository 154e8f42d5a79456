package F;

import android.content.Context;

public final class b_2 {
    public static int a(Context context, int id) {
        return androidx.core.content.ContextCompat.getColor(context, id);
    }
}
