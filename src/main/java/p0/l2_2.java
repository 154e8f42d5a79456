package p0;

import android.view.View;
import android.view.Window;

public final class l2_2 extends k2_2 {
    public l2_2(Window window, View view) {
        super(window, view);
    }
}
