package cd;

import android.content.Context;
import android.view.GestureDetector;

public final class c_2 extends GestureDetector {
    public c_2(Context context, GestureDetector.OnGestureListener listener) {
        super(context, listener);
    }
}
